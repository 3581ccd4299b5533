/*
 * Calls the LKNav plugin's actions on Cordova pages as the page script would, through exec.
 * openPage starts a web page or a native screen. backToPage, closePage and closeToNavitePage
 * finish pages kept in PageStack. notifiNavtive delivers a NavEvent both as a local broadcast and
 * on the EventBus. Each test logs in first and opens pages from the test backend.
 */
package com.nd.meltelix.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.nd.meltelix.activity.CommonCordovaActivity;
import com.nd.meltelix.activity.MyCourseActivity;
import com.nd.meltelix.cordova.LKNav;
import com.nd.meltelix.cordova.NavEvent;
import com.nd.meltelix.cordova.PageStack;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.junit.Test;

import de.greenrobot.event.EventBus;

/** The LKNav plugin's actions as a page calls them. */
public class LKNavTest extends WebTestBase {

    @Test
    public void openPageOpensAWebPageOrAScreenByItsClassName() throws Exception {
        loginAs("13800000041", "secret", "花友甲");
        CommonCordovaActivity page = page(backend.baseUrl() + "/baike/1.html");
        String article = backend.baseUrl() + "/baike/4.html";

        // A one-element array opens the URL in CommonCordovaActivity under "key_target_url", with
        // the native header shown by default.
        exec(page, "openPage", "[\"" + article + "\"]");
        Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals(CommonCordovaActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(article, opened.getStringExtra("key_target_url"));
        assertTrue(opened.getBooleanExtra("key_show_native_head", false));

        // "YES" as the third argument turns the native header off.
        exec(page, "openPage", "[\"" + article + "\", \"\", \"YES\"]");
        assertFalse(shadowOf(page).getNextStartedActivity().getBooleanExtra("key_show_native_head", true));

        // A fully qualified activity class name opens that screen; an unknown class name starts
        // nothing.
        exec(page, "openPage", "[\"com.nd.meltelix.activity.MyCourseActivity\"]");
        next(page, MyCourseActivity.class);

        exec(page, "openPage", "[\"com.nd.meltelix.activity.NoSuchActivity\"]");
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void pagesAreClosedBackToAPageOrToTheNativeScreen() throws Exception {
        loginAs("13800000042", "secret", "花友乙");
        String first = backend.baseUrl() + "/baike/1.html";
        // Pages a, b and c are opened in that order. backToPage with a's URL finishes c and b,
        // keeps a, and reloads a exactly once.
        CommonCordovaActivity a = page(first);
        CommonCordovaActivity b = page(backend.baseUrl() + "/baike/2.html");
        CommonCordovaActivity c = page(backend.baseUrl() + "/baike/4.html");

        exec(c, "backToPage", "[\"" + first + "\"]");
        assertTrue(c.isFinishing() && b.isFinishing());
        assertFalse(a.isFinishing());
        assertEquals(1, shadowOf(a.appView).getReloadInvocations());

        // closePage finishes only the calling page.
        CommonCordovaActivity d = page(backend.baseUrl() + "/baike/5.html");
        exec(d, "closePage", "[]");
        assertTrue(d.isFinishing());
        assertFalse(a.isFinishing());

        CommonCordovaActivity e = page(backend.baseUrl() + "/baike/6.html");
        // closeToNavitePage, spelled as the plugin names it, finishes every open page and leaves
        // PageStack empty.
        exec(e, "closeToNavitePage", "[]");
        assertTrue(e.isFinishing() && a.isFinishing());
        assertNull(PageStack.getInstance().peekPage());

        // Cordova tells the page of an error when an action answers false.
        for (String action : new String[] {"closePage", "backToPage", "closeToNavitePage", "clickEventCount"}) {
            // These actions answer true even with a null callback context, and an unknown action
            // answers false.
            assertTrue(action, new LKNav().execute(action, new JSONArray(), null));
        }
        assertFalse(new LKNav().execute("noSuchAction", new JSONArray(), null));
    }

    /**
     * Collects NavEvents from both channels: the parcelable under "key_broadcastdata" from the
     * local broadcast, and the EventBus delivery on the main thread.
     */
    public static class Listener extends BroadcastReceiver {
        final List<NavEvent> received = new ArrayList<NavEvent>();

        @Override
        public void onReceive(Context context, Intent intent) {
            received.add((NavEvent) intent.getParcelableExtra("key_broadcastdata"));
        }

        public void onEventMainThread(NavEvent event) {
            received.add(event);
        }
    }

    @Test
    public void notifyNativeHandsThePagesDataToTheApp() throws Exception {
        loginAs("13800000043", "secret", "花友丙");
        CommonCordovaActivity page = page(backend.baseUrl() + "/baike/1.html");
        Listener listener = new Listener();
        LocalBroadcastManager.getInstance(page).registerReceiver(listener, new IntentFilter("NOTICATION_LKPARAM"));
        EventBus.getDefault().register(listener, NavEvent.class);
        try {
            // The argument is a JSON object string inside a JSON array, so its quotes are escaped
            // twice. bstype 3 and the data object must arrive in both events.
            exec(page, "notifiNavtive", "[\"{\\\"bstype\\\":3,\\\"data\\\":{\\\"plantid\\\":7,\\\"name\\\":\\\"薄荷\\\"}}\"]");
            settle(200);
        } finally {
            EventBus.getDefault().unregister(listener, NavEvent.class);
            LocalBroadcastManager.getInstance(page).unregisterReceiver(listener);
        }
        // Exactly two events arrive: one per channel.
        assertEquals(2, listener.received.size());
        for (NavEvent event : listener.received) {
            assertEquals(3, event.bizType);
            assertEquals(7, event.data.getInt("plantid"));
            assertEquals("薄荷", event.data.getString("name"));
        }
    }
}
