/*
 * Opens each list screen over data seeded into the test backend and compares the text it shows,
 * joined line by line. The shown helper builds a screen and reads its texts after a settle.
 * Screens that take a user are started through their static start method on the application
 * context, and started then picks up the intent that call recorded. Each test logs in first, so
 * the lists are fetched as that user.
 */
package com.nd.meltelix.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.nd.meltelix.JobTestBase;
import com.nd.meltelix.activity.GeekListActivity;
import com.nd.meltelix.activity.MyActiveActivity;
import com.nd.meltelix.activity.MyCourseActivity;
import com.nd.meltelix.activity.MyOrOtherColumnActivity;
import com.nd.meltelix.activity.MyOrOtherShareActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** Columns (star/pagecolumn), a user's shares (share/page) and the expert list (star/pageactivestar). */
public class ColumnTest extends JobTestBase {

    /**
     * The screen is built and set up before settle(1000) runs, so content it loads after setup is
     * included when texts reads it.
     */
    static String shown(Class<? extends Activity> type, Intent intent) throws Exception {
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        settle(1000);
        return texts(activity);
    }

    /** The screen a static start(context, user) opens. */
    static Intent started() {
        // start is called with the application, not an activity, so its intent is recorded on the
        // application's shadow and must be read from there.
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void myCoursesAndMyActivitiesEachShowTheirOwnKind() throws Exception {
        // Of the columns seeded here, those with 1 as the third argument are expected among
        // courses and the one with 2 among activities. The other user's course and a plain post
        // must appear in neither.
        long me = loginAs("13800000081", "secret", "花友甲");
        long other = backend.addUser("13800000082", "secret", "花友乙");
        backend.addColumn(me, "月季修剪第一课", 1, "月季课堂");
        backend.addColumn(me, "春季花市", 2, "花市活动");
        backend.addColumn(me, "月季施肥第二课", 1, "月季课堂");
        backend.addColumn(other, "多肉换盆课", 1, "多肉课堂");
        backend.addPost(me, "今天的月季开了", 0);

        String courses = shown(MyCourseActivity.class, null);
        assertTrue(courses, courses.startsWith("我的课程\n"));
        // The second lesson was added after the first yet must be listed above it, so courses come
        // newest first.
        assertTrue(courses, courses.indexOf("月季施肥第二课") < courses.indexOf("月季修剪第一课"));
        assertFalse(courses, courses.contains("春季花市") || courses.contains("多肉换盆课") || courses.contains("今天的月季开了"));

        String activities = shown(MyActiveActivity.class, null);
        assertTrue(activities, activities.startsWith("我的活动\n") && activities.contains("春季花市"));
        assertFalse(activities, activities.contains("月季修剪第一课") || activities.contains("月季施肥第二课"));
    }

    @Test
    public void anotherUsersColumnsAndSharesAreTheirs() throws Exception {
        long me = loginAs("13800000083", "secret", "花友丙");
        long other = backend.addUser("13800000084", "secret", "花友丁");
        backend.addColumn(other, "多肉换盆课", 1, "多肉课堂");
        backend.addColumn(other, "多肉市集", 2, "活动");
        backend.addColumn(me, "月季修剪第一课", 1, "月季课堂");
        backend.addShare(other, "送多肉苗", "多肉苗十棵，自取", 2, 1);
        backend.addShare(me, "送月季", "月季扦插苗", 2, 1);

        // Opening the screen for the other user must show both of that user's columns, kind 1 and
        // kind 2, and none of the logged-in user's own.
        MyOrOtherColumnActivity.start(RuntimeEnvironment.getApplication(), other);
        String columns = shown(MyOrOtherColumnActivity.class, started());
        assertTrue(columns, columns.contains("多肉市集") && columns.contains("多肉换盆课"));
        assertFalse(columns, columns.contains("月季修剪第一课"));

        MyOrOtherShareActivity.start(RuntimeEnvironment.getApplication(), other);
        String shares = shown(MyOrOtherShareActivity.class, started());
        assertTrue(shares, shares.startsWith("TA的分享\n") && shares.contains("多肉苗十棵，自取"));
        assertFalse(shares, shares.contains("月季扦插苗"));
    }

    @Test
    public void expertsAreListedByTheirPostsOfTheWeek() throws Exception {
        long me = loginAs("13800000085", "secret", "花友戊");
        long rose = backend.addUser("13800000086", "secret", "月季达人");
        long cactus = backend.addUser("13800000087", "secret", "多肉达人");
        backend.addPost(cactus, "多肉一", 0);
        backend.addPost(rose, "月季一", 0);
        backend.addPost(rose, "月季二", 0);
        backend.addPost(rose, "月季三", 0);
        backend.addPost(cactus, "多肉二", 0);
        // Post counts are rose 3, cactus 2 and me 1, and rose's posts come second, third and
        // fourth. The expected order below therefore follows the count, not who posted first.
        backend.addPost(me, "随便看看", 0);

        String experts = shown(GeekListActivity.class, null);
        assertEquals("达人榜\n月季达人\n多肉达人\n花友戊\n", experts);
    }
}
