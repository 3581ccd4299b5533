/*
 * Exercises the garden tab of the main activity and the stand-alone garden screen against plants
 * and notes seeded in the backend. Tests open the garden tab and expand the schedule item to
 * reveal one task row per plant. They then tap those rows or the all-done area and check the shown
 * text, the Intent started, or what a fresh start of the tab shows. Dates are compared with today
 * in yyyy-MM-dd, so a note seeded for today counts as today's.
 */
package com.nd.meltelix.garden;

import static com.nd.meltelix.garden.Ui.byClass;
import static com.nd.meltelix.garden.Ui.byId;
import static com.nd.meltelix.garden.Ui.count;
import static com.nd.meltelix.garden.Ui.next;
import static com.nd.meltelix.garden.Ui.open;
import static com.nd.meltelix.garden.Ui.openGardenTab;
import static com.nd.meltelix.garden.Ui.root;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TabHost;

import com.nd.meltelix.R;
import com.nd.meltelix.activity.DlyRecActivity;
import com.nd.meltelix.activity.GardenSoloActivity;
import com.nd.meltelix.activity.MelteLixMainActivity;
import com.nd.meltelix.data.structure.GardenNoteData;
import com.nd.meltelix.view.ScheduleItemView;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;

/** My plants and today's care tasks: the homepage's garden tab and the garden screens. */
public class GardenTasksTest extends GardenJobTest {

    /**
     * Today's date in the default time zone, in the form the app puts into add_time.
     */
    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    @Test
    public void gardenTabListsPlantsAndFinishesTodaysTasks() throws Exception {
        long uid = loginAs("13800001501", "secret1", "花匠");
        backend.addPlant(uid, "小绿", "绿萝");
        backend.addPlant(uid, "小红", "月季");
        MelteLixMainActivity main = openGardenTab();
        String shown = texts(main);
        // Both plants need water: the summary names the first plant and counts two, and the list
        // shows the plants newest first after the add entry.
        assertTrue(shown, shown.contains("小红\n等2棵植物求浇水") && shown.contains("添加植物\n小红\n小绿"));

        // Tapping the first schedule item expands it into one task row per plant.
        byClass(root(main), ScheduleItemView.class, 0).performClick();
        settle(200);
        // Action area 0 is the first plant's task. Tapping it marks that task done, so its row
        // shows a note action while the other row still shows done.
        byId(root(main), R.id.rl_plant_todo_action_area, 0).performClick();
        waitFor(() -> texts(main).contains("小红\n求浇水\n记一笔\n小绿\n求浇水\n完成"));
        assertTrue(texts(main), texts(main).contains("全部完成"));
        // Completing all marks the remaining task done too.
        byId(main, R.id.rl_plant_todo_all_completed_area).performClick();
        assertTrue(texts(main), waitFor(() -> texts(main).contains("都完成啦！")));

        // The backend holds both tasks done: a new start shows them so.
        MelteLixMainActivity again = openGardenTab();
        byClass(root(again), ScheduleItemView.class, 0).performClick();
        settle(200);
        assertTrue(texts(again), texts(again).contains("小红\n求浇水\n记一笔\n小绿\n求浇水\n记一笔") && texts(again).contains("都完成啦！"));
    }

    @Test
    public void aFinishedTaskOpensTodaysNoteOrANewOne() throws Exception {
        long uid = loginAs("13800001502", "secret1", "花匠");
        long green = backend.addPlant(uid, "小绿", "绿萝");
        long red = backend.addPlant(uid, "小红", "月季");
        // Only the green plant has a note dated today.
        long note = backend.addNote(uid, green, today(), "浇透了", 4, false);
        MelteLixMainActivity main = openGardenTab();
        // Finishing all tasks first turns both rows into note actions.
        byId(main, R.id.rl_plant_todo_all_completed_area).performClick();
        waitFor(() -> texts(main).contains("都完成啦！"));
        byClass(root(main), ScheduleItemView.class, 0).performClick();
        settle(200);

        // Row 0 is the red plant, which has no note today, so it starts a new note: action 0, that
        // plant's id and today's date.
        byId(root(main), R.id.rl_plant_todo_action_area, 0).performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent add = next(main);
        assertEquals(DlyRecActivity.class.getName(), add.getComponent().getClassName());
        assertEquals(0, add.getIntExtra("action", -1));
        assertEquals(red, add.getLongExtra("plantid", 0));
        assertEquals(today(), add.getStringExtra("add_time"));

        // Row 1 is the green plant. Its existing note for today makes the action an edit: action
        // 1, with that note attached.
        byId(root(main), R.id.rl_plant_todo_action_area, 1).performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent edit = next(main);
        assertEquals(1, edit.getIntExtra("action", -1));
        assertEquals(note, ((GardenNoteData) edit.getParcelableExtra("info")).noteid);
    }

    @Test
    public void deletingAPlantFromItsMenuAsksFirst() throws Exception {
        long uid = loginAs("13800001503", "secret1", "花匠");
        backend.addPlant(uid, "小绿", "绿萝");
        backend.addPlant(uid, "小红", "月季");
        MelteLixMainActivity main = openGardenTab();

        // The first editor menu belongs to the first row, the red plant.
        byId(root(main), R.id.iv_plant_editor, 0).performClick();
        byId(Ui.popup(), R.id.delete_grow_record, 0).performClick();
        // The confirm dialog names the plant to be deleted.
        assertTrue(Ui.texts(Ui.dialog().getWindow().getDecorView()).contains("确实要删除 小红 这条记录吗？"));
        // Declining closes the dialog and leaves both plants.
        Ui.answerRecordDialog(false);
        settle(1000);
        assertNull(Ui.dialog());
        assertTrue(texts(main), texts(main).contains("添加植物\n小红\n小绿"));

        byId(root(main), R.id.iv_plant_editor, 0).performClick();
        byId(Ui.popup(), R.id.delete_grow_record, 0).performClick();
        Ui.answerRecordDialog(true);
        // Confirming removes the row, so only the green plant follows the add entry.
        assertTrue(texts(main), waitFor(() -> texts(main).contains("添加植物\n小绿\n")));

        // A fresh own-garden screen loads from the backend, showing the deletion was stored there.
        Intent mine = new Intent(main, GardenSoloActivity.class).putExtra("key_my_garden_flag", true);
        GardenSoloActivity solo = open(GardenSoloActivity.class, mine);
        settle(1500);
        assertFalse(texts(solo), texts(solo).contains("小红"));
    }

    @Test
    public void mineOpensMyGardenAndAnotherGardenIsReadOnly() throws Exception {
        // A neighbour's plant is seeded so the test can check it never shows in my garden.
        long other = backend.addUser("13900001509", "secret9", "邻居");
        backend.addPlant(other, "邻家兰", "兰花");
        long uid = loginAs("13800001504", "secret1", "花匠");
        backend.addPlant(uid, "小绿", "绿萝");
        MelteLixMainActivity main = openGardenTab();
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTabByTag("mine");
        settle(1000);
        byId(main, R.id.my_garden).performClick();
        GardenSoloActivity mine = open(GardenSoloActivity.class, next(main));
        settle(1500);
        assertEquals("我的花园\n添加植物\n小绿\n", texts(mine));
        // My garden has one editor menu per own plant.
        assertEquals(1, count(root(mine), R.id.iv_plant_editor));

        // Another user's garden is picked by user_id and titled from key_garden_name; it shows no
        // add entry.
        Intent theirs = new Intent(main, GardenSoloActivity.class).putExtra("key_garden_name", "邻居的花园")
                .putExtra("user_id", other);
        GardenSoloActivity solo = open(GardenSoloActivity.class, theirs);
        settle(1500);
        assertEquals("邻居的花园\n邻家兰\n", texts(solo));
        // It also has no editor menus, so its plants offer no change actions.
        assertEquals(0, count(root(solo), R.id.iv_plant_editor));
    }
}
