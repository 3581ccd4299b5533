package com.nd.meltelix.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentTabHost;
import android.view.ViewGroup;

import com.nd.meltelix.R;
import com.nd.meltelix.activity.MelteLixMainActivity;
import com.nd.meltelix.data.UserSessionManager;

import org.robolectric.Robolectric;

/** Small steps the account job tests share: opening screens, tapping tabs, reading toasts. */
final class Screens {

    private Screens() {
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The next activity the screen started, checked to be of the given class. */
    static Intent next(Activity from, Class<?> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " but started " + intent);
        }
        return intent;
    }

    /** Taps a tab of the main screen: 0 home, 1 discovery, 2 post, 3 message, 4 mine. */
    static void tapTab(MelteLixMainActivity main, int index) {
        ((ViewGroup) main.findViewById(android.R.id.tabs)).getChildAt(index).performClick();
    }

    static String currentTab(MelteLixMainActivity main) {
        return ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).getCurrentTabTag();
    }

    /** Whether the login has also loaded the profile (user/get), not only the token. */
    static boolean profileLoaded() {
        return UserSessionManager.INSTANCE.isLoggedIn() && !android.text.TextUtils.isEmpty(UserSessionManager.INSTANCE.getNickname());
    }
}
