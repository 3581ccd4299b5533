// Stands in for the plist <array> element of the android-plist-parser domain: a list of elements.
package com.c.a.b.a.a;

import java.util.ArrayList;

public class a_2 extends ArrayList<i> implements i {
}
