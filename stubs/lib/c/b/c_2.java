// Stands in for the Umeng SDK's resource helper: looks up the app's layout ids by name.
package c.b;

import android.content.Context;

public class c_2 {

    private final Context context;

    private c_2(Context context) {
        this.context = context;
    }

    public static c_2 a(Context context) {
        return new c_2(context);
    }

    /** Layout id of the given name, 0 if the app has none. */
    public int c(String name) {
        return context.getResources().getIdentifier(name, "layout", context.getPackageName());
    }
}
