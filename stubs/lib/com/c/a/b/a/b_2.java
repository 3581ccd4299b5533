// Stands in for the android-plist-parser handler: holds the plist the parser built.
package com.c.a.b.a;

import com.c.a.b.a.a.h;

public class b_2 {
    private h plist;

    void a(h plist) {
        this.plist = plist;
    }

    /** The parsed plist. */
    public h a() {
        return plist;
    }
}
