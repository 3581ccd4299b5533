/*
 * Covers a plant's growth diary: opening the list, writing a note with a growth stage, text and a
 * photo, and the edit offer when the chosen date already has a note. It also covers likes, edits,
 * deletion and marking care actions. Each test seeds a user, a plant and sometimes a note in the
 * backend, opens the diary as the garden does, and checks both the screens and the stored note.
 * Child screens are opened from the Intent the parent started, and their results go back through
 * returnResult so the parent's result handling runs.
 */
package com.nd.meltelix.garden;

import static com.nd.meltelix.garden.Ui.byId;
import static com.nd.meltelix.garden.Ui.next;
import static com.nd.meltelix.garden.Ui.open;
import static com.nd.meltelix.garden.Ui.popup;
import static com.nd.meltelix.garden.Ui.returnResult;
import static com.nd.meltelix.garden.Ui.root;
import static com.nd.meltelix.garden.Ui.tapTitleAction;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;

import com.nd.meltelix.R;
import com.nd.meltelix.activity.DlyRecActivity;
import com.nd.meltelix.activity.GardenDailyRecordEditTextActivity;
import com.nd.meltelix.activity.GardenDailyRecordListActivity;
import com.nd.meltelix.data.structure.GardenNoteData;
import com.nd.meltelix.data.structure.GardenPlantData;
import com.nd.meltelix.view.BehaviorItemView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.imageio.ImageIO;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The growth diary: a plant's notes, writing and editing one with a stage, text and photos, liking and deleting. */
public class GrowthDiaryTest extends GardenJobTest {

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /** The plant's diary as a tap on the plant in my garden opens it. */
    static GardenDailyRecordListActivity openDiary(long plantid, String name, String breed) throws Exception {
        // The list receives a plant object with only its id, name and breed set, plus key_editable
        // true.
        GardenPlantData plant = new GardenPlantData();
        plant.plantid = plantid;
        plant.name = name;
        plant.breed = breed;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GardenDailyRecordListActivity.class)
                .putExtra("key_editable", true).putExtra("key_plant_data", plant);
        GardenDailyRecordListActivity list = open(GardenDailyRecordListActivity.class, intent);
        settle(1500);
        return list;
    }

    /** The text screen started from the editor: types the text and returns it. */
    private static void writeText(Activity editor, String text) {
        // The text screen is opened from the Intent the editor started, and its result is routed
        // back with that same Intent.
        byId(editor, R.id.linAddTxt).performClick();
        Intent started = next(editor);
        GardenDailyRecordEditTextActivity screen = open(GardenDailyRecordEditTextActivity.class, started);
        ((EditText) screen.findViewById(R.id.editContent)).setText(text);
        tapTitleAction(screen);
        returnResult(editor, started, screen);
    }

    @Test
    public void writingANoteNeedsAStageAndKeepsItsTextAndPhoto() throws Exception {
        long uid = loginAs("13800001511", "secret1", "花匠");
        long pid = backend.addPlant(uid, "小绿", "绿萝");
        GardenDailyRecordListActivity list = openDiary(pid, "小绿", "绿萝");
        assertTrue(texts(list), texts(list).startsWith("小绿\n编辑\n写日记\n"));

        byId(list, R.id.rl_add_daily_record).performClick();
        // Confirming the date popup unchanged picks today, as the add_time check below shows.
        byId(popup(), R.id.pwv_btn_complete, 0).performClick();
        waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        Intent add = next(list);
        assertEquals(today(), add.getStringExtra("add_time"));
        DlyRecActivity editor = open(DlyRecActivity.class, add);
        settle(1100);

        // Publishing with no stage chosen is refused with a toast.
        tapTitleAction(editor);
        assertEquals("请选择植物成长状态", ShadowToast.getTextOfLatestToast());
        settle(100);
        // btnHuaqi picks the stage that is stored as period 5 below.
        byId(editor, R.id.btnHuaqi).performClick();
        writeText(editor, "今天开花了");

        byId(editor, R.id.linUploadPic).performClick();
        byId(popup(), R.id.tv_pickup_picture_from_album, 0).performClick();
        Intent pick = next(editor);
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "flower.png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", photo);
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putExtra("key_all_paths", new String[] { photo.getAbsolutePath() }));
        GridView photos = (GridView) editor.findViewById(R.id.gridPhotos);
        // The picked file shows up as one grid item once it has loaded.
        assertTrue(waitFor(() -> photos.getAdapter().getCount() == 1));

        // The title's left area asks before leaving, and declining keeps the editor open.
        byId(editor, R.id.h_title_left_area).performClick();
        assertTrue(Ui.texts(Ui.dialog().getWindow().getDecorView()).contains("退出此次编辑?"));
        Ui.answerRecordDialog(false);
        assertFalse(editor.isFinishing());

        tapTitleAction(editor);
        assertTrue(waitFor(editor::isFinishing));
        assertEquals("添加日记成功", ShadowToast.getTextOfLatestToast());
        // The editor's result carries the saved note, whose id is used to read the backend's copy.
        GardenNoteData saved = shadowOf(editor).getResultIntent().getParcelableExtra("intent_key_result_data");
        JSONObject stored = backend.note(saved.noteid);
        assertEquals("今天开花了", stored.getString("content"));
        assertEquals(today(), stored.getString("notedate"));
        assertEquals(5, stored.getInt("period"));
        // One stored picture for the one file picked.
        assertEquals(1, stored.getJSONArray("pictures").length());

        // Handing the result to the list makes the new note appear under the write entry, dated
        // today, with the photo indicator shown.
        returnResult(list, add, editor);
        settle(300);
        assertTrue(texts(list), texts(list).contains("写日记\n" + today() + "\n今天开花了\n"));
        assertTrue(byId(list, R.id.rl_daily_has_photo).isShown());
    }

    @Test
    public void aDateThatHasANoteOffersToEditIt() throws Exception {
        long uid = loginAs("13800001512", "secret1", "花匠");
        long pid = backend.addPlant(uid, "小绿", "绿萝");
        // A note already dated today.
        long note = backend.addNote(uid, pid, today(), "浇透了", 4, false);
        GardenDailyRecordListActivity list = openDiary(pid, "小绿", "绿萝");

        byId(list, R.id.rl_add_daily_record).performClick();
        byId(popup(), R.id.pwv_btn_complete, 0).performClick();
        // Choosing today now raises a dialog instead of starting the editor.
        assertTrue(waitFor(() -> Ui.dialog() != null));
        assertTrue(Ui.texts(Ui.dialog().getWindow().getDecorView()).contains(today() + "的成长日记已经存在，是否进行修改？"));
        // Accepting starts the editor in edit mode, action 1, on the existing note.
        Ui.answerRecordDialog(true);
        Intent edit = next(list);
        assertEquals(1, edit.getIntExtra("action", -1));
        assertEquals(note, ((GardenNoteData) edit.getParcelableExtra("info")).noteid);
    }

    @Test
    public void aNoteIsLikedEditedAndDeleted() throws Exception {
        long uid = loginAs("13800001513", "secret1", "花匠");
        long pid = backend.addPlant(uid, "小绿", "绿萝");
        long note = backend.addNote(uid, pid, "2026-01-05", "长叶子", 4, false);
        GardenDailyRecordListActivity list = openDiary(pid, "小绿", "绿萝");
        // The 0 after the text is the like count before liking.
        assertTrue(texts(list), texts(list).contains("2026-01-05\n长叶子\n0\n分享\n"));

        byId(list, R.id.rl_share_icon_zan).performClick();
        // Liking raises the shown count to 1, and the backend records islike as 1.
        assertTrue(waitFor(() -> texts(list).contains("长叶子\n1\n")));
        assertEquals(1, backend.note(note).getInt("islike"));

        // The note has no photo, so its menu hangs on the no-photo editor icon.
        byId(list, R.id.iv_daily_editor_has_no_photo).performClick();
        byId(popup(), R.id.tv_edit_record, 0).performClick();
        Intent edit = next(list);
        DlyRecActivity editor = open(DlyRecActivity.class, edit);
        settle(1100);
        // Edit mode shows the edit title, the publish action, the note's date and text, and an
        // entry for changing the text.
        assertTrue(texts(editor), texts(editor).startsWith("修改成长日记\n发布\n2026-01-05\n长叶子\n修改文字\n"));
        writeText(editor, "长出三片新叶");
        tapTitleAction(editor);
        assertTrue(waitFor(editor::isFinishing));
        assertEquals("编辑日记成功", ShadowToast.getTextOfLatestToast());
        assertEquals("长出三片新叶", backend.note(note).getString("content"));
        returnResult(list, edit, editor);
        settle(300);
        assertTrue(texts(list), texts(list).contains("2026-01-05\n长出三片新叶\n"));

        byId(list, R.id.iv_daily_editor_has_no_photo).performClick();
        byId(popup(), R.id.tv_delete_record, 0).performClick();
        assertTrue(Ui.texts(Ui.dialog().getWindow().getDecorView()).contains("确实要删除 2026-01-05 这条记录吗？"));
        // Declining keeps the note in the backend.
        Ui.answerRecordDialog(false);
        settle(500);
        assertTrue(backend.note(note) != null);
        byId(list, R.id.iv_daily_editor_has_no_photo).performClick();
        byId(popup(), R.id.tv_delete_record, 0).performClick();
        Ui.answerRecordDialog(true);
        // Confirming removes both the row and the backend note.
        assertTrue(waitFor(() -> !texts(list).contains("2026-01-05")));
        assertNull(backend.note(note));
    }

    @Test
    public void careActionsAreMarkedOnANote() throws Exception {
        long uid = loginAs("13800001514", "secret1", "花匠");
        long pid = backend.addPlant(uid, "小绿", "绿萝");
        long note = backend.addNote(uid, pid, "2026-01-05", "长叶子", 4, false);
        GardenDailyRecordListActivity list = openDiary(pid, "小绿", "绿萝");
        // With no care action marked, the behavior container is absent.
        assertNull(byId(root(list), R.id.ll_behavior_container, 0));

        byId(list, R.id.iv_gr_behavior_add).performClick();
        // Two actions are chosen in the popup, then confirmed.
        byId(popup(), R.id.iv_behavior_jiaohua, 0).performClick();
        byId(popup(), R.id.iv_behavior_shifei, 0).performClick();
        byId(popup(), R.id.tv_confirm, 0).performClick();
        assertTrue(waitFor(() -> "点亮成功".equals(ShadowToast.getTextOfLatestToast())));
        // Each action sets one bit of handlemap; these two set bits 7 and 4, so (1 << 7) | (1 <<
        // 4) = 128 + 16 = 144.
        assertEquals((1 << 7) | (1 << 4), backend.note(note).getInt("handlemap"));
        // One BehaviorItemView is shown per marked action, two in all.
        assertEquals(2, shown(byId(list, R.id.ll_behavior_container), BehaviorItemView.class).size());
    }
}
