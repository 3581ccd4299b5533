package com.nd.meltelix.garden;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.nd.meltelix.JobTestBase;
import com.nd.meltelix.R;
import com.nd.meltelix.activity.MelteLixMainActivity;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import host.AppStart;

/** Finding and driving the views of the garden screens as a user would. */
final class Ui {

    private static final List<ActivityController<?>> opened = new ArrayList<ActivityController<?>>();

    private Ui() {
    }

    /** Destroys the screens opened, the last first. */
    static void closeAll() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            try {
                opened.get(i).pause().stop().destroy();
            } catch (RuntimeException e) {
                // already finished or destroyed
            }
        }
        opened.clear();
    }

    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The nth shown view with the id, or null. */
    static View byId(View root, int id, int nth) {
        for (View v : JobTestBase.shown(root, View.class)) {
            if (v.getId() == id && nth-- == 0) {
                return v;
            }
        }
        return null;
    }

    static View byId(Activity activity, int id) {
        return byId(root(activity), id, 0);
    }

    /** The nth shown view of the class, or null. */
    static <T extends View> T byClass(View root, Class<T> type, int nth) {
        for (T v : JobTestBase.shown(root, type)) {
            if (nth-- == 0) {
                return v;
            }
        }
        return null;
    }

    static int count(View root, int id) {
        int n = 0;
        for (View v : JobTestBase.shown(root, View.class)) {
            n += v.getId() == id ? 1 : 0;
        }
        return n;
    }

    static String texts(View root) {
        StringBuilder out = new StringBuilder();
        AppStart.collectTexts(root, out);
        return out.toString();
    }

    /** Taps the right action of a screen's title bar. */
    static void tapTitleAction(Activity activity) {
        byId(activity, R.id.h_title_right_area_1).performClick();
    }

    /** The content of the popup window shown last. */
    static View popup() {
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return window != null && window.isShowing() ? window.getContentView() : null;
    }

    static AlertDialog dialog() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** Taps ok (or cancel) of the app's own record dialog. */
    static void answerRecordDialog(boolean ok) {
        byId(dialog().getWindow().getDecorView(), ok ? R.id.tv_pop_ok : R.id.tv_pop_cancel, 0).performClick();
    }

    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Creates, starts and resumes the activity the intent names. */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        opened.add(controller);
        return controller.setup().get();
    }

    /** Hands the result of a finished activity back to the one that started it for a result. */
    static void returnResult(Activity from, Intent started, Activity finished) {
        shadowOf(from).receiveResult(started, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /** The launcher screen with its homepage on the garden tab. */
    static MelteLixMainActivity openGardenTab() throws Exception {
        MelteLixMainActivity main = open(MelteLixMainActivity.class, null);
        JobTestBase.settle(1000);
        ((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(2);
        JobTestBase.settle(1500);
        return main;
    }

    /**
     * Waits for the web page the activity opens: the first page of a test asks to download the
     * pages' package, which is accepted. Returns the started intent.
     */
    static Intent nextWebPage(Activity activity) throws Exception {
        for (int i = 0; i < 500; i++) {
            Intent started = next(activity);
            if (started != null) {
                return started;
            }
            AlertDialog dialog = dialog();
            if (dialog != null && dialog.getButton(DialogInterface.BUTTON_POSITIVE) != null
                    && dialog.getButton(DialogInterface.BUTTON_POSITIVE).isShown()) {
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            }
            AppStart.settle(20);
        }
        return null;
    }
}
