package com.nd.meltelix.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nd.meltelix.JobTestBase;
import com.nd.meltelix.R;
import com.nd.meltelix.activity.CoursePostActivity;
import com.nd.meltelix.activity.CourseSectionActivity;
import com.nd.meltelix.activity.CourseSeriesActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

/** Composing a course: title, cover, a series from star/getseries or a new one, and its sections. */
public class CoursePostTest extends JobTestBase {

    /**
     * Reads the text of a TextView on a screen, by view id.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the list row showing exactly this text. */
    static void tapRow(ListView list, String text) {
        // Only rows already laid out as children are searched, and the first exact match is
        // tapped. A row that is not a TextView or that differs by any character is skipped.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i) instanceof TextView && text.equals(((TextView) list.getChildAt(i)).getText().toString())) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /**
     * The toast record is cleared first, so the text returned comes from this tap alone; it is
     * null if the tap shows no toast.
     */
    static String publishTip(CoursePostActivity post) {
        ShadowToast.reset();
        post.findViewById(R.id.tv_post).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    /** The screen the activity started for a result, built, with how it was asked. */
    static <T extends Activity> T opened(Activity from, Class<T> type, IntentForResult[] asked) {
        // The request is stored in the caller's one-slot array so that answer can later pass back
        // the same intent; the class check fails early when the tap opened a different screen.
        asked[0] = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(type.getName(), asked[0].intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, asked[0].intent).setup().get();
    }

    /**
     * A result is only passed back once the answering screen is finishing, so a screen that
     * refused its input fails here.
     */
    static void answer(Activity from, IntentForResult asked, Activity answered) {
        assertTrue(answered.isFinishing());
        shadowOf(from).receiveResult(asked.intent, shadowOf(answered).getResultCode(), shadowOf(answered).getResultIntent());
    }

    /**
     * Writes a 320 by 240 green JPEG at quality 90 into the app's external files folder and
     * returns its absolute path, for use as a cover picked from the album.
     */
    static String photo() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GREEN);
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "cover.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getAbsolutePath();
    }

    /**
     * Tapping publish must name the first missing part each time, in the order title, cover,
     * series, then the text of the current section. Each step fills in one part and checks that
     * the tip moves on to the next.
     */
    @Test
    public void aCourseIsCheckedPartByPartAsItIsComposed() throws Exception {
        long me = loginAs("13800000071", "secret", "花友甲");
        backend.addColumn(me, "月季修剪第一课", 1, "月季课堂");
        backend.addColumn(me, "春季花市", 2, "花市活动");
        CoursePostActivity post = Robolectric.buildActivity(CoursePostActivity.class).setup().get();
        IntentForResult[] asked = new IntentForResult[1];

        assertEquals("请输入课程标题", publishTip(post));
        ((EditText) post.findViewById(R.id.et_title)).setText("月季修剪第二课");
        assertEquals("请选择课程封面", publishTip(post));

        post.findViewById(R.id.iv_cover).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.choose_from_album).performClick();
        asked[0] = shadowOf(post).getNextStartedActivityForResult();
        // Instead of opening the album, the test answers the album request directly with
        // key_all_paths holding the one photo path.
        shadowOf(post).receiveResult(asked[0].intent, Activity.RESULT_OK,
                new Intent().putExtra("key_all_paths", new String[] { photo() }));
        // The tip is polled rather than read once, because it changes to the series prompt only
        // after the cover has been taken in.
        assertTrue(waitFor(() -> "请选择系列".equals(publishTip(post))));

        post.findViewById(R.id.rl_course_list).performClick();
        CourseSeriesActivity series = opened(post, CourseSeriesActivity.class, asked);
        settle(1000);
        // The series list must end with the two series names of the user's columns, 花市活动 then
        // 月季课堂, whatever kind each column is.
        assertTrue(texts(series), texts(series).endsWith("花市活动\n月季课堂\n"));
        tapRow(((PullToRefreshListView) series.findViewById(R.id.lv_content)).getRefreshableView(), "月季课堂");
        answer(post, asked[0], series);
        assertEquals("月季课堂", text(post, R.id.tv_list));

        assertEquals("请先完成段落 1 的文字输入", publishTip(post));
        post.findViewById(R.id.tv_add_section).performClick();
        // Adding a section is refused with the same tip while section 1 has no text, so no second
        // section row exists yet.
        assertEquals("请先完成段落 1 的文字输入", ShadowToast.getTextOfLatestToast());
        tapRow((ListView) post.findViewById(R.id.lv_content), "段落 1");
        CourseSectionActivity section = opened(post, CourseSectionActivity.class, asked);
        ((EditText) section.findViewById(R.id.et_content)).setText("剪去病枝和交叉枝。  ");
        section.findViewById(R.id.h_title_right_area_1).performClick();
        answer(post, asked[0], section);
        post.findViewById(R.id.tv_add_section).performClick();
        settle(100);
        assertTrue(texts(post), texts(post).contains("剪去病枝和交叉枝。\n段落 2\n"));
        // Once section 1 has text, the tip moves to the new, still empty section 2.
        assertEquals("请先完成段落 2 的文字输入", publishTip(post));
    }

    @Test
    public void aNewSeriesNeedsAName() throws Exception {
        loginAs("13800000072", "secret", "花友乙");
        CourseSeriesActivity series = Robolectric.buildActivity(CourseSeriesActivity.class).setup().get();
        IntentForResult[] asked = new IntentForResult[1];

        series.findViewById(R.id.tv_add_series).performClick();
        CourseSectionActivity name = opened(series, CourseSectionActivity.class, asked);
        assertTrue(texts(name), texts(name).startsWith("添加系列"));
        ((EditText) name.findViewById(R.id.et_content)).setText("   ");
        name.findViewById(R.id.h_title_right_area_1).performClick();
        answer(series, asked[0], name);
        assertFalse(series.isFinishing());

        series.findViewById(R.id.tv_add_series).performClick();
        name = opened(series, CourseSectionActivity.class, asked);
        ((EditText) name.findViewById(R.id.et_content)).setText(" 多肉课堂 ");
        name.findViewById(R.id.h_title_right_area_1).performClick();
        answer(series, asked[0], name);
        assertTrue(series.isFinishing());
        assertEquals("多肉课堂", shadowOf(series).getResultIntent().getStringExtra("seriesData"));
    }
}
