package com.nd.meltelix.web;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.nd.meltelix.JobTestBase;
import com.nd.meltelix.activity.CommonCordovaActivity;
import com.nd.meltelix.cordova.PageStack;

import org.json.JSONException;
import org.junit.Before;
import org.robolectric.Robolectric;

/** Web page tests: pages opened as the app opens them, their plugin called as the page's bridge calls it. */
public abstract class WebTestBase extends JobTestBase {

    /** The page stack is the app's own singleton: pages of an earlier test are closed first. */
    @Before
    public void closeEarlierPages() {
        while (PageStack.getInstance().peekPage() != null) {
            PageStack.getInstance().popPage();
        }
    }

    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent == null ? null : intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** A web page opened with the extras the app's own starters give. */
    static CommonCordovaActivity page(String url) {
        return Robolectric.buildActivity(CommonCordovaActivity.class, new Intent().putExtra("key_target_url", url)
                .putExtra("key_show_native_head", true).putExtra("key_auto_append_uid_token", true)).setup().get();
    }

    /** The page calls window._cordovaNative.exec(service, action, callbackId, argsJson). */
    static void exec(CommonCordovaActivity page, String action, String args) throws JSONException {
        page.appView.new ExposedJsApi().exec("LKNav", action, "LKNav" + System.nanoTime(), args);
    }

    static String loaded(CommonCordovaActivity page) {
        return shadowOf(page.appView).getLastLoadedUrl();
    }

}
