/*
 * Walks through a logged-in user's settings screens: the cache size and clearing it, the push
 * toggle, the update check, feedback and the about page. next checks that the last started intent
 * targets the expected screen and then builds that screen. text reads a TextView's text, so each
 * test can follow the app from screen to screen. openMenuFromMine reaches the profile menu the way
 * a user does, from the main screen's fifth tab.
 */
package com.nd.meltelix.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.common.util.CacheUtils;
import com.nd.meltelix.JobTestBase;
import com.nd.meltelix.R;
import com.nd.meltelix.activity.AboutActivity;
import com.nd.meltelix.activity.EditPersonalInfoActivity;
import com.nd.meltelix.activity.FeedBackActivity;
import com.nd.meltelix.activity.MelteLixMainActivity;
import com.nd.meltelix.activity.SetActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import cn.jpush.android.api.JPushInterface;

public class SettingsTest extends JobTestBase {

    /**
     * Fails if the activity started another screen, or none. Each call takes the next started
     * intent, so calling it twice moves past the first screen.
     */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The mine tab of the main screen and its settings button: the profile menu. */
    static EditPersonalInfoActivity openMenuFromMine() throws Exception {
        MelteLixMainActivity main = Robolectric.buildActivity(MelteLixMainActivity.class).setup().get();
        // The settles give the main screen, and then the tab, time to load before the next click.
        settle(1000);
        ((ViewGroup) main.findViewById(android.R.id.tabs)).getChildAt(4).performClick();
        settle(1000);
        main.findViewById(R.id.top_right_rl).performClick();
        return next(main, EditPersonalInfoActivity.class);
    }

    @Test
    public void clearingTheCacheEmptiesItAfterShowingItsSize() throws Exception {
        loginAs("13800000011", "secret", "花友甲");
        EditPersonalInfoActivity menu = openMenuFromMine();
        File cache = CacheUtils.getCacheDirectory(menu, true);
        // Empties the cache first, so that only the file written below counts.
        CacheUtils.clearDirectory(cache);
        File dir = new File(cache, "images");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "a.jpg"))) {
            // 1572864 bytes is 1.5 × 1024 × 1024, which the screen shows as 1.5MB.
            out.write(new byte[1572864]);
        }
        menu.findViewById(R.id.system_setting).performClick();
        SetActivity settings = next(menu, SetActivity.class);
        assertEquals("1.5MB", text(settings, R.id.activity_set_cache_tv));

        settings.findViewById(R.id.activity_set_cache_rl).performClick();
        // Confirms the dialog's positive button, and the clearing then reports through a toast.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(waitFor(() -> "清除成功".equals(ShadowToast.getTextOfLatestToast())));
        // The open screen shows 0M right after clearing, while a freshly opened screen shows the
        // empty cache as 0KB.
        assertEquals("0M", text(settings, R.id.activity_set_cache_tv));
        assertEquals(0, CacheUtils.getDirectorySize(cache));
        assertEquals("0KB", text(Robolectric.buildActivity(SetActivity.class).setup().get(), R.id.activity_set_cache_tv));
    }

    @Test
    public void pushToggleStopsAndResumesPushAndIsKeptForTheUser() throws Exception {
        loginAs("13800000012", "secret", "花友乙");
        SetActivity settings = Robolectric.buildActivity(SetActivity.class).setup().get();
        // Reads the starting state, so the test holds whichever way push begins.
        boolean stopped = JPushInterface.isPushStopped(settings);

        settings.findViewById(R.id.activity_set_comment_iv).performClick();
        assertEquals(!stopped, JPushInterface.isPushStopped(settings));
        assertEquals(stopped ? "信息推送已开启" : "信息推送已关闭", ShadowToast.getTextOfLatestToast());
        SetActivity again = Robolectric.buildActivity(SetActivity.class).setup().get();
        // A fresh screen shows the off icon when push is now stopped, which shows the choice is
        // kept.
        assertEquals(!stopped ? R.drawable.icon_off : R.drawable.icon_on,
                shadowOf(again.findViewById(R.id.activity_set_comment_iv).getBackground()).getCreatedFromResId());

        again.findViewById(R.id.activity_set_comment_iv).performClick();
        // A second tap, on the new screen, brings back the starting state.
        assertEquals(stopped, JPushInterface.isPushStopped(settings));
        assertEquals(stopped ? "信息推送已关闭" : "信息推送已开启", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void updateCheckTellsTheVersionIsTheLatest() throws Exception {
        loginAs("13800000013", "secret", "花友丙");
        SetActivity settings = Robolectric.buildActivity(SetActivity.class).setup().get();
        settle(100);
        assertEquals("当前已是最新版本", text(settings, R.id.activity_set_update_tv));

        settings.findViewById(R.id.activity_check_upgrade).performClick();
        // This toast uses a custom view, so its message is read from the tip TextView inside it.
        TextView tip = (TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tip);
        assertEquals("当前已是最新版本", tip.getText().toString());
    }

    @Test
    public void feedbackIsSentOnlyWithContent() throws Exception {
        long uid = loginAs("13800000014", "secret", "花友丁");
        SetActivity settings = Robolectric.buildActivity(SetActivity.class).setup().get();
        settings.findViewById(R.id.activity_set_feedback_rl).performClick();
        FeedBackActivity feedback = next(settings, FeedBackActivity.class);

        ((EditText) feedback.findViewById(R.id.activity_feedback_contact_et)).setText("qq 12345");
        feedback.findViewById(R.id.h_title_right_area_1).performClick();
        assertEquals("你还没有填写任何内容", ShadowToast.getTextOfLatestToast());
        settle(300);
        assertEquals(0, backend.feedback().length());

        ((EditText) feedback.findViewById(R.id.activity_feedback_content_et)).setText(" 希望能按花名搜索 ");
        feedback.findViewById(R.id.h_title_right_area_1).performClick();
        assertTrue(waitFor(() -> "反馈成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(feedback.isFinishing());
        JSONObject sent = backend.feedback().getJSONObject(0);
        assertEquals(uid, sent.getLong("userid"));
        assertEquals("qq 12345", sent.getString("contact"));
        assertEquals("希望能按花名搜索", sent.getString("content"));
    }

    @Test
    public void aboutShowsTheAppAndGoesBack() throws Exception {
        loginAs("13800000015", "secret", "花友戊");
        SetActivity settings = Robolectric.buildActivity(SetActivity.class).setup().get();
        settings.findViewById(R.id.activity_set_about_rl).performClick();
        AboutActivity about = next(settings, AboutActivity.class);
        // The screen's texts must contain the title followed, on the next line, by the app name.
        assertTrue(texts(about), texts(about).contains("关于\n" + about.getString(R.string.app_name)));
        // The title's left area goes back: the about screen finishes while settings stays open.
        about.findViewById(R.id.title_left_area).performClick();
        assertTrue(about.isFinishing());
        assertFalse(settings.isFinishing());
    }
}
