/*
 * Drives note sharing end to end against the test backend. A plant's diary opens a chooser listing
 * its notes newest first, and the picked notes go to a post screen. The posted share then appears
 * on the user's own post list and opens a list of just the chosen notes. Each test logs in and
 * seeds a plant and notes before calling openChooser. Every later screen is built from the intent
 * the previous tap started, so the steps must run in order. The tests point the server at a
 * failing path through the meltelix.server property to check retries, then set it back.
 */
package com.nd.meltelix.garden;

import static com.nd.meltelix.garden.GrowthDiaryTest.openDiary;
import static com.nd.meltelix.garden.Ui.byId;
import static com.nd.meltelix.garden.Ui.next;
import static com.nd.meltelix.garden.Ui.open;
import static com.nd.meltelix.garden.Ui.popup;
import static com.nd.meltelix.garden.Ui.root;
import static com.nd.meltelix.garden.Ui.tapTitleAction;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.nd.meltelix.R;
import com.nd.meltelix.activity.GardenDailyRecordListActivity;
import com.nd.meltelix.activity.GardenDailyShareRecordListActivity;
import com.nd.meltelix.activity.GardenShareChooseRecordListActivity;
import com.nd.meltelix.activity.GardenShareDetailActivity;
import com.nd.meltelix.activity.GardenSharePostActivity;
import com.nd.meltelix.activity.GardenSoloActivity;
import com.nd.meltelix.activity.PersistentDynamicPostListActivity;
import com.nd.meltelix.activity.PhotoSlideActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Sharing diary notes as a post, and viewing the notes a post shares. */
public class ShareRecordsTest extends GardenJobTest {

    /**
     * Opens the diary for the plant seeded as 小绿 (绿萝) and taps its share header. It then builds
     * the chooser from the intent that tap started. The settle lets the chooser load its notes
     * before callers read them.
     */
    private static GardenShareChooseRecordListActivity openChooser(long pid) throws Exception {
        GardenDailyRecordListActivity diary = openDiary(pid, "小绿", "绿萝");
        byId(diary, R.id.rl_plant_share_top).performClick();
        GardenShareChooseRecordListActivity choose = open(GardenShareChooseRecordListActivity.class, next(diary));
        settle(1500);
        return choose;
    }

    @Test
    public void chosenNotesArePostedAndOpenFromThePost() throws Exception {
        long uid = loginAs("13800001531", "secret1", "花匠");
        long pid = backend.addPlant(uid, "小绿", "绿萝");
        backend.addNote(uid, pid, "2026-01-01", "发芽了", 3, true);
        backend.addNote(uid, pid, "2026-01-05", "长叶子", 4, false);
        backend.addNote(uid, pid, "2026-01-09", "开花了", 5, true);
        GardenShareChooseRecordListActivity choose = openChooser(pid);
        // Notes are listed newest date first, under the plant name and the 完成 action, so 01-09
        // comes before 01-05 and 01-01.
        assertEquals("小绿\n完成\n2026-01-09\n开花了\n2026-01-05\n长叶子\n2026-01-01\n发芽了\n", texts(choose));

        // With nothing chosen yet, 完成 must start no screen.
        tapTitleAction(choose);
        assertNull(next(choose));
        // Each tap toggles a row. Rows 0 and 2 end chosen, and row 1 is tapped twice so it ends
        // unchosen. That leaves the 01-09 and 01-01 notes, which is why the post says 共2篇日记 and
        // the shared list never shows 长叶子.
        for (int row : new int[] { 0, 2, 1, 1 }) {
            byId(root(choose), R.id.iv_choose, row).performClick();
            settle(100);
        }
        tapTitleAction(choose);
        GardenSharePostActivity post = open(GardenSharePostActivity.class, next(choose));
        assertTrue(texts(post), texts(post).contains("花匠的种植日记\n") && texts(post).contains("共2篇日记"));
        ((EditText) post.findViewById(R.id.et_content)).setText("我家小绿的成长");
        // when the share request fails, 完成 can be tapped again
        System.setProperty("meltelix.server", backend.baseUrl() + "/down");
        // The request to the failing path must leave the post open with its 完成 action enabled
        // again; waitFor polls until it is.
        tapTitleAction(post);
        assertTrue(waitFor(() -> byId(post, R.id.h_title_right_area_1).isEnabled()));
        // With the working server restored, the same tap must post, finish the screen and toast
        // 分享成功.
        System.setProperty("meltelix.server", backend.baseUrl());
        tapTitleAction(post);
        assertTrue(waitFor(post::isFinishing));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        // A successful post also finishes the chooser, so neither screen is left behind.
        assertTrue(choose.isFinishing());

        // Builds the user's own post list directly, with the title and user id extras that screen
        // reads.
        Intent mine = new Intent(RuntimeEnvironment.getApplication(), PersistentDynamicPostListActivity.class)
                .putExtra("title_res_id", "我的动态").putExtra("user_id", uid);
        PersistentDynamicPostListActivity posts = open(PersistentDynamicPostListActivity.class, mine);
        settle(1500);
        assertTrue(texts(posts), texts(posts).contains("共2篇日记\n我家小绿的成长\n种植日记\n绿萝\n"));
        byId(posts, R.id.image_container).performClick();
        GardenDailyShareRecordListActivity shared = open(GardenDailyShareRecordListActivity.class, next(posts));
        settle(1500);
        String shown = texts(shared);
        // The shared list is headed by the author's nickname and holds only the two chosen notes.
        assertTrue(shown, shown.startsWith("花匠的分享\n更多\n") && shown.contains("2026-01-01\n发芽了\n")
                && shown.contains("2026-01-09\n开花了\n"));
        assertFalse(shown, shown.contains("长叶子"));

        // The title action opens a popup, and its first tv_view entry starts the author's garden.
        // That intent must carry the garden name built from the nickname, plus the author's uid.
        tapTitleAction(shared);
        byId(popup(), R.id.tv_view, 0).performClick();
        Intent garden = next(shared);
        assertEquals(GardenSoloActivity.class.getName(), garden.getComponent().getClassName());
        assertEquals("花匠的花园", garden.getStringExtra("key_garden_name"));
        assertEquals(uid, garden.getLongExtra("user_id", 0));
    }

    /**
     * Tapping a note's row in the chooser opens its detail screen, and tapping the detail's photo
     * starts the slide screen.
     */
    @Test
    public void aNoteToChooseShowsItsDetailAndPhotos() throws Exception {
        long uid = loginAs("13800001532", "secret1", "花匠");
        long pid = backend.addPlant(uid, "小绿", "绿萝");
        backend.addNote(uid, pid, "2026-01-01", "发芽了", 3, true);
        GardenShareChooseRecordListActivity choose = openChooser(pid);

        byId(choose, R.id.rl_content).performClick();
        GardenShareDetailActivity detail = open(GardenShareDetailActivity.class, next(choose));
        assertEquals("种植记录详情\n2026-01-01\n发芽了\n", texts(detail));
        byId(detail, R.id.rl_daily_photo).performClick();
        Intent slides = next(detail);
        assertEquals(PhotoSlideActivity.class.getName(), slides.getComponent().getClassName());
        // The single note yields exactly one image URL, and that URL is served from the backend's
        // /images/ path.
        assertEquals(1, slides.getStringArrayListExtra("image_urls").size());
        assertTrue(slides.getStringArrayListExtra("image_urls").get(0).startsWith(backend.baseUrl() + "/images/"));
    }
}
