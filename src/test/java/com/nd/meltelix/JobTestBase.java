package com.nd.meltelix;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.nd.meltelix.data.UserSessionManager;
import com.nd.meltelix.util.AppUtils;
import com.nd.meltelix.util.LoginChecker;
import com.nd.meltelix.view.ArticleTopicView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import de.greenrobot.event.EventBus;
import host.AppStart;
import server.Backend;

/**
 * Base of the job tests: the backend replacement runs on loopback for each test class and the
 * app's server setting points at it, as in the start command.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class JobTestBase {

    protected static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = Backend.start(0);
        System.setProperty("meltelix.server", backend.baseUrl());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /**
     * The app's statics outlive a test in Robolectric's class loader: each test starts with a new
     * event bus (screens of earlier tests stay registered on the old one) and with the app's
     * one-login-prompt-at-a-time gate open (a prompt of an earlier test's window keeps it shut).
     */
    @Before
    public void freshStatics() throws Exception {
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        Field gate = LoginChecker.class.getDeclaredField("dialogAllowed");
        gate.setAccessible(true);
        ((AtomicBoolean) gate.get(null)).set(true);
    }

    /** Lets the test's requests still on their way arrive, then logs out. */
    @After
    public void logOut() throws Exception {
        settle(300);
        UserSessionManager.INSTANCE.logout(true);
    }

    /**
     * Runs the main looper with its clock moving for the given time, and on while the backend is
     * answering or answered within 300 ms (at most five seconds more), so that a slow machine
     * still sees the answers arrive.
     */
    public static void settle(long millis) throws InterruptedException {
        AppStart.settle(millis);
        for (int waited = 0; waited < 5000 && !backend.quietFor(300); waited += 20) {
            AppStart.settle(20);
        }
    }

    /** Runs the main looper until the condition holds or ten seconds pass; returns the condition. */
    protected static boolean waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500; i++) {
            if (condition.call()) {
                return true;
            }
            AppStart.settle(20);
        }
        return condition.call();
    }

    /**
     * Creates a user in the backend and logs in with the app's own account login, waiting for the
     * profile that user/get loads after it.
     */
    protected static long loginAs(String phone, String password, String nickname) throws Exception {
        long uid = backend.addUser(phone, password, nickname);
        LoginChecker.loginWithAccount(RuntimeEnvironment.getApplication(), phone, AppUtils.md5(password), null);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return UserSessionManager.INSTANCE.isLoggedIn()
                        && UserSessionManager.INSTANCE.getUserInfo() != null;
            }
        });
        return uid;
    }

    /** The texts that the activity's window shows, a line each. */
    protected static String texts(Activity activity) {
        StringBuilder out = new StringBuilder();
        AppStart.collectTexts(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    /** The text of the latest toast: a plain one, or the app's own toast view with an icon. */
    protected static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        String plain = ShadowToast.getTextOfLatestToast();
        View tip = plain != null || toast.getView() == null ? null : toast.getView().findViewById(R.id.tip);
        return tip == null ? plain : ((TextView) tip).getText().toString();
    }

    /** All views of the class under the root, depth first, shown or not. */
    protected static <T extends View> List<T> all(View root, Class<T> type) {
        List<T> found = new ArrayList<T>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(all(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    /** The shown views of the class under the root, depth first. */
    public static <T extends View> List<T> shown(View root, Class<T> type) {
        List<T> found = new ArrayList<T>();
        for (T view : all(root, type)) {
            if (view.isShown()) {
                found.add(view);
            }
        }
        return found;
    }

    /** The shown view, no edit field, showing exactly this text, or null. */
    protected static View find(View view, String text) {
        if (view instanceof TextView && !(view instanceof EditText) && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the row or button showing this text, as a finger on it would reach the first clickable view or list row. */
    protected static void tap(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        Assert.assertNotNull("no " + text + " on " + activity, view);
        while (!view.hasOnClickListeners()) {
            if (view.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) view.getParent();
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                return;
            }
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** The home feed row showing the article title. */
    protected static View articleRow(View view, String title) {
        StringBuilder shown = new StringBuilder();
        AppStart.collectTexts(view, shown);
        if (view instanceof ArticleTopicView && shown.toString().contains(title)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = articleRow(((ViewGroup) view).getChildAt(i), title);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Scrolls the list to its end and drags it further up, as a user asking for the next page does. */
    protected static void pullUp(PullToRefreshBase<?> view) throws Exception {
        pull(view, 0.8f, 0.1f);
    }

    /** Scrolls the list to its top and drags it further down, as a user asking for a fresh list does. */
    protected static void pullDown(PullToRefreshBase<?> view) throws Exception {
        pull(view, 0.4f, 0.95f);
    }

    /** Waits for a refresh under way to end, as a user's pull can't start another, then drags until one starts. */
    private static void pull(PullToRefreshBase<?> view, float from, float to) throws Exception {
        waitFor(() -> !view.isRefreshing());
        for (int i = 0; i < 10; i++) {
            drag(view, from, to);
            if (view.isRefreshing()) {
                return;
            }
            settle(50);
        }
        throw new AssertionError("the pull started no refresh");
    }

    private static void drag(View view, float from, float to) throws Exception {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() * from;
        float end = view.getHeight() * to;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + (end - y) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, end, 0));
    }
}
