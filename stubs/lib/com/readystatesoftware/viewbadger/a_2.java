// Stands in for the tab item view of the PagerSlidingTabStrip fork: a frame holding the tab title.
package com.readystatesoftware.viewbadger;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class a_2 extends FrameLayout {
    private final TextView title;

    public a_2(Context context) {
        super(context);
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setSingleLine();
        addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** The title view of this tab. */
    public TextView a() {
        return title;
    }
}
