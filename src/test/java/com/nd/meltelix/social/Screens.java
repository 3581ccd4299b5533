package com.nd.meltelix.social;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nd.meltelix.JobTestBase;
import com.nd.meltelix.R;
import com.nd.meltelix.activity.MelteLixMainActivity;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;

/** Finding views on the social screens the way a user picks them: by kind and by the text they show. */
final class Screens {

    private Screens() {
    }

    /** The launcher screen on the discovery tab's "话题" page, once its lists have loaded. */
    static MelteLixMainActivity topicsTab() throws Exception {
        MelteLixMainActivity main = Robolectric.buildActivity(MelteLixMainActivity.class).setup().get();
        JobTestBase.settle(500);
        ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTabByTag("discovery");
        JobTestBase.settle(500);
        ((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(2);
        JobTestBase.settle(2500);
        return main;
    }

    /** Builds the activity that the given one started last, and lets it load. */
    static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + intent);
        }
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        JobTestBase.settle(2500);
        return activity;
    }

    /** The shown view of the type with a text view saying exactly the text. */
    static <T extends View> T row(Activity activity, Class<T> type, String text) {
        for (T row : JobTestBase.shown(activity.getWindow().getDecorView(), type)) {
            for (TextView view : JobTestBase.shown(row, TextView.class)) {
                if (view.getText().toString().trim().equals(text)) {
                    return row;
                }
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " showing " + text);
    }

    /** The shown text view whose text starts with the prefix. */
    static TextView text(Activity activity, String prefix) {
        for (TextView view : JobTestBase.shown(activity.getWindow().getDecorView(), TextView.class)) {
            if (view.getText().toString().trim().startsWith(prefix)) {
                return view;
            }
        }
        throw new AssertionError("no text " + prefix);
    }

    static String label(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The resource name of the picture an image view shows. */
    static String icon(View row, int id) {
        ImageView image = (ImageView) row.findViewById(id);
        return row.getResources().getResourceEntryName(Shadows.shadowOf(image.getDrawable()).getCreatedFromResId());
    }
}
