package com.nd.meltelix.message;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.nd.meltelix.JobTestBase;
import com.nd.meltelix.activity.MelteLixMainActivity;
import com.nd.meltelix.receiver.MelteLixJPushReceiver;
import com.readystatesoftware.viewbadger.BadgeView;


import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Screens of the message jobs: the main screen on a tab, the next started screen, views by class and text. */
abstract class MessageTestBase extends JobTestBase {

    static MelteLixMainActivity mainOnTab(String tab) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MelteLixMainActivity.class);
        intent.putExtra("key_current_tab", tab);
        MelteLixMainActivity main = Robolectric.buildActivity(MelteLixMainActivity.class, intent).setup().get();
        settle(1500);
        return main;
    }

    /** Builds the screen the activity started last, as Android would, and lets it load. */
    static Activity next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError("no screen started from " + from);
        }
        return start(intent);
    }

    static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        settle(1500);
        return activity;
    }

    /** The visible texts of a view, a line each. */
    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        host.AppStart.collectTexts(view, out);
        return out.toString();
    }

    /** The first shown view of the class whose texts start with the text. */
    static <T extends View> T row(Activity activity, Class<T> type, String text) {
        for (T view : all(activity.getWindow().getDecorView(), type)) {
            if (view.isShown() && texts(view).startsWith(text)) {
                return view;
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " " + text + " in\n" + texts(activity));
    }

    /** Delivers a JPush broadcast to the app's receiver as Android does. */
    static void push(String action, String extra) throws Exception {
        Intent intent = new Intent(action);
        intent.addCategory("com.nd.meltelix");
        intent.putExtra(JPushInterface.EXTRA_EXTRA, extra);
        intent.putExtra(JPushInterface.EXTRA_NOTIFICATION_ID, 9);
        new MelteLixJPushReceiver().onReceive(RuntimeEnvironment.getApplication(), intent);
        settle(1500);
    }

    /** Whether the red dot on the main screen's message tab shows. */
    static boolean messageTabBadgeShown(MelteLixMainActivity main) {
        for (BadgeView badge : all(main.findViewById(android.R.id.tabs), BadgeView.class)) {
            if (badge.isShown()) {
                return true;
            }
        }
        return false;
    }
}
