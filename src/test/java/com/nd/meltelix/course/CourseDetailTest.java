package com.nd.meltelix.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.nd.meltelix.JobTestBase;
import com.nd.meltelix.R;
import com.nd.meltelix.activity.CourseCommentActivity;
import com.nd.meltelix.activity.CourseDetailActivity;
import com.nd.meltelix.activity.CourseShareActivity;
import com.nd.meltelix.activity.EditCommentActivity;
import com.nd.meltelix.activity.OtherHomepageActivityEx;
import com.nd.meltelix.data.structure.Post;
import com.nd.meltelix.view.CourseDetailBottomView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** A course page (its H5 page between the author bar and the comment bar), its comments and sharing. */
public class CourseDetailTest extends JobTestBase {

    /**
     * The page takes the seeded post, wrapped in a Post, under key_post and the H5 address under
     * key_target_url.
     */
    static CourseDetailActivity coursePage(long tid, String url) throws Exception {
        return Robolectric.buildActivity(CourseDetailActivity.class, new Intent()
                .putExtra("key_post", new Post(backend.post(tid))).putExtra("key_target_url", url)).setup().get();
    }

    /**
     * The comment bar is found as the last child of the web view's parent. After the tap the
     * assertion confirms that this child really is a CourseDetailBottomView, so a layout change
     * that moves the bar fails here rather than clicking something else.
     */
    static CourseCommentActivity openComments(CourseDetailActivity page) throws Exception {
        ViewGroup root = (ViewGroup) page.appView.getParent();
        root.getChildAt(root.getChildCount() - 1).performClick();
        assertTrue(root.getChildAt(root.getChildCount() - 1) instanceof CourseDetailBottomView);
        Intent intent = shadowOf(page).getNextStartedActivity();
        CourseCommentActivity comments = Robolectric.buildActivity(CourseCommentActivity.class, intent).setup().get();
        settle(1000);
        return comments;
    }

    /**
     * Sends a comment through the real editor screen. Tapping the bottom area starts
     * EditCommentActivity for a result. The text is typed and the title's right button sends it.
     * Once the editor is finishing, its result code and intent are passed back to the comments
     * screen by hand, since Robolectric does not deliver results between separately built
     * activities. The settle that follows lets the list reload.
     */
    static void comment(CourseCommentActivity comments, String text) throws Exception {
        comments.findViewById(R.id.rl_bottom_contain).performClick();
        IntentForResult asked = shadowOf(comments).getNextStartedActivityForResult();
        EditCommentActivity editor = Robolectric.buildActivity(EditCommentActivity.class, asked.intent).setup().get();
        ((EditText) editor.findViewById(R.id.et)).setText(text);
        editor.findViewById(R.id.h_title_right_area_1).performClick();
        // The editor only finishes after the send completes, so the test polls for that instead of
        // reading the result at once.
        assertTrue(waitFor(editor::isFinishing));
        shadowOf(comments).receiveResult(asked.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        settle(1000);
    }

    @Test
    public void theCommentBarOpensTheCommentsOfTheCourseShown() throws Exception {
        loginAs("13800000091", "secret", "花友甲");
        long author = backend.addUser("13800000092", "secret", "月季老师");
        long first = backend.addColumn(author, "月季修剪第一课", 1, "月季课堂");
        long second = backend.addColumn(author, "月季修剪第二课", 1, "月季课堂");
        CourseDetailActivity page = coursePage(first, backend.baseUrl() + "/baike/4.html");
        assertTrue(texts(page), texts(page).startsWith("月季老师\n"));

        CourseCommentActivity comments = openComments(page);
        // The comments screen must be opened for the post the page was built with.
        assertEquals(first, comments.getIntent().getLongExtra("KEY_POSTID", 0));
        comment(comments, "第一课讲得清楚");
        comment(comments, "什么时候出第二课");
        // (?s) lets .* span lines, so this requires the title first and the two comments in the
        // order they were sent, with anything between them.
        assertTrue(texts(comments), texts(comments).matches("(?s)课程评论\n.*第一课讲得清楚\n.*什么时候出第二课\n.*"));
        assertEquals(2, backend.post(first).getInt("replys"));

        // The web view now shows another course, named only by the tid in its query. The comment
        // bar must then open that course's comments instead of those of the post the page started
        // with.
        page.appView.loadUrl(backend.baseUrl() + "/baike/5.html?tid=" + second);
        CourseCommentActivity secondComments = openComments(page);
        assertEquals(second, secondComments.getIntent().getLongExtra("KEY_POSTID", 0));
        assertFalse(texts(secondComments), texts(secondComments).contains("第一课讲得清楚"));
    }

    @Test
    public void theCourseIsSharedWithAWordAndItsAuthorOpens() throws Exception {
        loginAs("13800000093", "secret", "花友乙");
        long author = backend.addUser("13800000094", "secret", "多肉老师");
        CourseDetailActivity page = coursePage(backend.addColumn(author, "多肉换盆课", 1, "多肉课堂"),
                backend.baseUrl() + "/baike/4.html");

        // Tapping the author bar must open the author's home page with the author's id under
        // user_id.
        page.findViewById(R.id.user).performClick();
        Intent home = shadowOf(page).getNextStartedActivity();
        assertEquals(OtherHomepageActivityEx.class.getName(), home.getComponent().getClassName());
        assertEquals(author, home.getLongExtra("user_id", 0));

        page.findViewById(R.id.title_right_area).performClick();
        Intent intent = shadowOf(page).getNextStartedActivity();
        CourseShareActivity share = Robolectric.buildActivity(CourseShareActivity.class, intent).setup().get();
        ((EditText) share.findViewById(R.id.et_content)).setText("推荐这节课 ");
        assertTrue(texts(share), texts(share).contains("6/500"));
        share.findViewById(R.id.h_title_right_area_1).performClick();
        assertTrue(share.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(share).getResultCode());
        assertEquals("推荐这节课", shadowOf(share).getResultIntent().getStringExtra("content"));
    }
}
