/*
 * Robolectric tests of tagging a post. In each test the editor's add button starts the tag screen
 * for a result. The test builds that screen from the started intent, types a name and taps a row.
 * It then feeds the finished screen's result code and intent back into the editor by hand, because
 * activities built one by one are not linked. The first test checks the labels that are shown and
 * sent, and the lists on a second visit. The second test delivers a picked tag to an editor
 * rebuilt between onStart and onResume.
 */
package com.nd.meltelix.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.nd.meltelix.R;
import com.nd.meltelix.activity.AddLabelTagActivity;
import com.nd.meltelix.activity.EditPostActivity;
import com.nd.meltelix.data.enums.PostType;
import com.nd.meltelix.data.structure.LabelInfo;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

public class AddTagTest extends PublishTestBase {

    /** Taps "add tag" in the editor, types into the tag screen, taps the row and hands the result back. */
    private static AddLabelTagActivity addTag(EditPostActivity editor, String typed, String row) throws Exception {
        editor.findViewById(R.id.add).performClick();
        // Only intents started for a result are returned here, so the editor must open the tag
        // screen with startActivityForResult under request code 1013.
        IntentForResult open = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(1013, open.requestCode);
        AddLabelTagActivity tags = Robolectric.buildActivity(AddLabelTagActivity.class, open.intent).setup().get();
        // The 阳台花园 row appearing means the list has loaded, so the later tap can find its row; a
        // false result fails the test.
        assertTrue(waitFor(() -> find(tags.getWindow().getDecorView(), "阳台花园") != null));
        ((EditText) tags.findViewById(R.id.content)).setText(typed);
        settle(200);
        tap(tags, row);
        // Tapping a row must finish the screen, or there is no result to hand back.
        assertTrue(tags.isFinishing());
        ShadowActivity shadow = shadowOf(tags);
        // Robolectric does not pass a result from one built activity to another, so the finished
        // screen's code and intent go to the editor's onActivityResult here.
        shadowOf(editor).receiveResult(open.intent, shadow.getResultCode(), shadow.getResultIntent());
        settle(200);
        return tags;
    }

    @Test
    public void hotAndNewTagsGoOnThePost() throws Exception {
        long uid = login("13800000021", "secret21", "Poppy");
        // A Q_AND_A editor, whose own 有问即答 label comes before the added tags.
        EditPostActivity editor = Robolectric.buildActivity(EditPostActivity.class,
                new Intent().putExtra("post_type", PostType.Q_AND_A)).setup().get();
        settle(200);

        addTag(editor, "阳台", "阳台花园");
        addTag(editor, "Fern", "Fern");
        String shown = texts(editor);
        // Tags follow in the order they were added; the whole screen text is the failure message.
        assertTrue(shown, shown.contains("有问即答\n阳台花园\nFern"));

        ((EditText) editor.findViewById(R.id.et)).setText("Which fern likes shade?");
        // The title bar's right area sends the post, and the editor finishes once it is sent.
        editor.findViewById(R.id.h_title_right_area_1).performClick();
        waitFor(() -> editor.isFinishing());
        assertEquals("有问即答,阳台花园,Fern", labelsOf(postsOf(uid).getJSONObject(0)));

        // the tags just used come first, under "recent"; a name with punctuation is not taken
        AddLabelTagActivity again = addTag(Robolectric.buildActivity(EditPostActivity.class).setup().get(), "Moss & Ivy", "Fern");
        assertEquals("", ((EditText) again.findViewById(R.id.content)).getText().toString());
        String list = texts(again);
        // Fern, used last, comes before 阳台花园, and the 热门 section follows.
        assertTrue(list, list.contains("最近\nFern\n阳台花园\n热门\n"));
    }

    @Test
    public void aTagPickedWhileTheEditorWasRebuiltIsKept() throws Exception {
        login("13800000022", "secret22", "Rowan");
        Intent intent = new Intent().putExtra("post_type", PostType.Q_AND_A);
        EditPostActivity first = Robolectric.buildActivity(EditPostActivity.class, intent).setup().get();
        first.findViewById(R.id.add).performClick();
        IntentForResult open = shadowOf(first).getNextStartedActivityForResult();

        // rebuilt as after a rotation: the picker's answer comes after onStart and before onResume
        ActivityController<EditPostActivity> rebuilt = Robolectric.buildActivity(EditPostActivity.class, intent)
                .create(new Bundle()).start();
        LabelInfo fern = new LabelInfo();
        fern.setName("Fern");
        ArrayList<LabelInfo> picked = new ArrayList<LabelInfo>();
        picked.add(fern);
        // The result is built by hand: code 1014 with the picked list under label_tag_item_name.
        shadowOf(rebuilt.get()).receiveResult(open.intent, 1014, new Intent().putParcelableArrayListExtra("label_tag_item_name", picked));
        // The tag must survive the rest of the lifecycle that runs after the result.
        rebuilt.postCreate(null).resume().visible();
        String shown = texts(rebuilt.get());
        assertTrue(shown, shown.contains("有问即答\nFern"));
    }
}
