/*
 * Walks the free-share list screens, starting from the home screen's signpost icon, with shares of
 * two users and one enrolment seeded on the backend. Each menu entry in the list's title bar
 * starts a screen, which the base class builds from the list's last started intent, so
 * openMenuItem and next are called in pairs. The rules entry only starts a web page, which is
 * checked from its intent without being built.
 */
package com.nd.meltelix.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.nd.meltelix.R;
import com.nd.meltelix.activity.CommonCordovaActivity;
import com.nd.meltelix.activity.FreeShareWaterfallPostListActivity;
import com.nd.meltelix.activity.FreeShareWaterfallPostListOfEnrolledActivity;
import com.nd.meltelix.activity.FreeShareWaterfallPostListOfMineActivity;
import com.nd.meltelix.activity.MelteLixMainActivity;
import com.nd.meltelix.activity.PersonMyEnrolledShareActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Browsing free shares: all of them, mine, the ones I enrolled in, and the rules page. */
public class FreeShareListTest extends ShareTestBase {

    private void openMenuItem(Activity list, int item) throws Exception {
        // The title bar's right area opens the menu popup, and the item is tapped inside that
        // popup.
        tapForPopup(list.findViewById(R.id.h_title_right_area_1));
        tapInPopup(item);
        settle(100);
    }

    @Test
    public void homeToolbarOpensTheListAndItsMenuOpensMineEnrolledAndRules() throws Exception {
        long alice = backend.addUser("13800000001", "pw1", "Alice");
        long succulent = backend.addShare(alice, "多肉一盆", "送多肉，自取", 2, 1);
        backend.addShare(alice, "兰花两株", "送兰花", 1, 1);
        long bob = loginAs("13800000002", "pw2", "Bob");
        backend.addShare(bob, "绿萝", "送绿萝扦插苗", 3, 1);
        // Bob is the logged-in user, so his own share and his enrolment in Alice's succulent drive
        // the mine and enrolled pages.
        backend.enrol(bob, succulent);

        MelteLixMainActivity main = Robolectric.buildActivity(MelteLixMainActivity.class).setup().get();
        settle(1500);
        main.findViewById(R.id.iv_free_share_signpost).performClick();
        FreeShareWaterfallPostListActivity list = next(main, FreeShareWaterfallPostListActivity.class);
        String all = texts(list);
        assertTrue(all, all.contains("送多肉，自取") && all.contains("送兰花") && all.contains("送绿萝扦插苗"));

        openMenuItem(list, R.id.tv_submit);
        String mine = texts(next(list, FreeShareWaterfallPostListOfMineActivity.class));
        assertTrue(mine, mine.contains("我的发帖") && mine.contains("送绿萝扦插苗"));
        // Mine holds only the logged-in user's shares, not Alice's.
        assertFalse(mine, mine.contains("送兰花") || mine.contains("送多肉"));

        openMenuItem(list, R.id.tv_apply);
        String enrolled = texts(next(list, FreeShareWaterfallPostListOfEnrolledActivity.class));
        assertTrue(enrolled, enrolled.contains("我报名的") && enrolled.contains("送多肉，自取"));
        // Enrolled holds the succulent only; Bob's own share and Alice's unjoined one stay out.
        assertFalse(enrolled, enrolled.contains("送兰花") || enrolled.contains("送绿萝"));

        openMenuItem(list, R.id.tv_view);
        Intent rules = shadowOf(list).getNextStartedActivity();
        assertEquals(CommonCordovaActivity.class.getName(), rules.getComponent().getClassName());
        // The rules page is a web page that gets its address through the "key_target_url" extra.
        assertEquals(list.getString(R.string.url_free_share_rule), rules.getStringExtra("key_target_url"));
    }

    @Test
    public void sharesIJoinedPageListsOnlyMyEnrolments() throws Exception {
        long alice = backend.addUser("13800000011", "pw1", "Alice");
        long fern = backend.addShare(alice, "蕨类", "送肾蕨", 2, 1);
        backend.addShare(alice, "月季", "送月季枝条", 2, 1);
        long bob = loginAs("13800000012", "pw2", "Bob");
        backend.enrol(bob, fern);

        // The page is built directly rather than reached from another screen, so the test waits on
        // it until the enrolled share loads.
        Activity page = Robolectric.buildActivity(PersonMyEnrolledShareActivity.class).setup().get();
        waitFor(() -> texts(page).contains("送肾蕨"));
        String shown = texts(page);
        assertTrue(shown, shown.contains("我参与的分享") && shown.contains("送肾蕨"));
        assertFalse(shown, shown.contains("送月季枝条"));
    }
}
