package com.nd.meltelix.share;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.nd.meltelix.JobTestBase;
import com.nd.meltelix.R;
import com.nd.meltelix.activity.SinglePostDetailActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import host.AppStart;

/** Screens and popups of the free-share jobs. */
abstract class ShareTestBase extends JobTestBase {

    /** The popup window shown last (tips, pickers, menus), or null. */
    static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The texts of the last popup while it shows, else "". */
    static String popupText() {
        PopupWindow window = popup();
        StringBuilder out = new StringBuilder();
        if (window != null && window.isShowing()) {
            AppStart.collectTexts(window.getContentView(), out);
        }
        return out.toString();
    }

    /** Taps a view of the last popup. */
    static void tapInPopup(int id) {
        popup().getContentView().findViewById(id).performClick();
    }

    /** Taps the view and waits for a new popup to show. */
    static void tapForPopup(View view) throws Exception {
        final PopupWindow before = popup();
        view.performClick();
        waitFor(() -> popup() != before && popup().isShowing());
    }

    /** Creates the activity the given one started last, and lets it load. */
    static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("started " + intent + ", not " + type.getSimpleName());
        }
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle(1500);
        return activity;
    }

    /** A post's detail, opened as a post row opens it. */
    static SinglePostDetailActivity detail(long postId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SinglePostDetailActivity.class)
                .putExtra("title_res_id", R.string.post_main_body).putExtra("post_id", postId);
        SinglePostDetailActivity activity = Robolectric.buildActivity(SinglePostDetailActivity.class, intent).setup().get();
        waitFor(() -> activity.findViewById(R.id.tv_enroll) != null);
        return activity;
    }
}
