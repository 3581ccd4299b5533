// Stands in for the parsed plist document of android-plist-parser.
package com.c.a.b.a.a;

public class h {
    private final i root;

    public h(i root) {
        this.root = root;
    }

    /** The root element. */
    public i a() {
        return root;
    }
}
