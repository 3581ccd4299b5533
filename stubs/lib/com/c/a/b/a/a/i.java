// Stands in for the base element type of the android-plist-parser domain.
package com.c.a.b.a.a;

public interface i {
}
