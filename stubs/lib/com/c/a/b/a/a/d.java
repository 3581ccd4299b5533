// Stands in for the plist <dict> element of the android-plist-parser domain.
package com.c.a.b.a.a;

import java.util.LinkedHashMap;
import java.util.Map;

public class d implements i {
    private final Map<String, i> map = new LinkedHashMap<String, i>();

    /** The entries of this dict, in file order. */
    public Map<String, i> a() {
        return map;
    }
}
