// Stands in for the plist <string> element of the android-plist-parser domain (other scalars are kept as their text too).
package com.c.a.b.a.a;

public class f implements i {
    private final String value;

    public f(String value) {
        this.value = value;
    }

    public String a() {
        return value;
    }
}
