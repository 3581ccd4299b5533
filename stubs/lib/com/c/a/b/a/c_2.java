// Stands in for the android-plist-parser parser; parsing is handed to dd-plist and its objects converted.
package com.c.a.b.a;

import com.c.a.b.a.a.a_2;
import com.c.a.b.a.a.d;
import com.c.a.b.a.a.f;
import com.c.a.b.a.a.h;
import com.c.a.b.a.a.i;
import com.dd.plist.NSArray;
import com.dd.plist.NSDictionary;
import com.dd.plist.NSObject;
import com.dd.plist.NSString;
import com.dd.plist.XMLPropertyListParser;

import java.io.InputStream;
import java.util.Map;

public class c_2 {
    private b_2 handler;

    public void a(b_2 handler) {
        this.handler = handler;
    }

    public void a(InputStream in) throws Exception {
        handler.a(new h(convert(XMLPropertyListParser.parse(in))));
    }

    private static i convert(NSObject object) {
        if (object instanceof NSArray) {
            a_2 array = new a_2();
            for (NSObject item : ((NSArray) object).getArray()) {
                array.add(convert(item));
            }
            return array;
        }
        if (object instanceof NSDictionary) {
            d dict = new d();
            for (Map.Entry<String, NSObject> entry : ((NSDictionary) object).entrySet()) {
                dict.a().put(entry.getKey(), convert(entry.getValue()));
            }
            return dict;
        }
        return new f(object instanceof NSString ? ((NSString) object).getContent() : String.valueOf(object));
    }
}
