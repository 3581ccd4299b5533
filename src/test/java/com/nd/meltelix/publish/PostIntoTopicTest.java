/*
 * Robolectric tests that a post written from a topic page or a group page lands in that topic or
 * group. writeFrom taps the page's pen and checks that the started editor gets post type LABEL. It
 * then sends the text and waits for the 发帖成功 toast. The topic test checks the stored label and
 * type id, and that the page lists the new post. The group test reads the group's topic list
 * through get and checks the post carries no label.
 */
package com.nd.meltelix.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.nd.meltelix.R;
import com.nd.meltelix.activity.EditPostActivity;
import com.nd.meltelix.activity.GroupDetailActivity;
import com.nd.meltelix.activity.LabelDetailActivity;
import com.nd.meltelix.data.enums.PostType;
import com.nd.meltelix.data.structure.GroupInfo;
import com.nd.meltelix.data.structure.LabelInfo;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

public class PostIntoTopicTest extends PublishTestBase {

    /** Taps the pen of a topic or group page and sends the text from the editor it opens. */
    private static EditPostActivity writeFrom(android.app.Activity page, String text) throws Exception {
        // The pen is the title bar's right area, and it starts the editor with a plain start.
        page.findViewById(R.id.h_title_right_area_1).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        // Topic and group pages both open the editor as a LABEL post.
        assertEquals(PostType.LABEL, next.getSerializableExtra("post_type"));
        EditPostActivity editor = Robolectric.buildActivity(EditPostActivity.class, next).setup().get();
        settle(200);
        ((EditText) editor.findViewById(R.id.et)).setText(text);
        editor.findViewById(R.id.h_title_right_area_1).performClick();
        // The toast is waited for, not the editor finishing.
        assertTrue(waitFor(() -> "发帖成功".equals(toast())));
        return editor;
    }

    @Test
    public void postOnATopicPageCarriesTheTopic() throws Exception {
        long uid = login("13800000011", "secret11", "Daisy");
        LabelInfo topic = new LabelInfo();
        // Only the id is set, so the page must load the 阳台花园 name itself.
        topic.setId(3);
        LabelDetailActivity page = Robolectric.buildActivity(LabelDetailActivity.class,
                new Intent().putExtra("label_info", topic)).setup().get();
        assertTrue(waitFor(() -> texts(page).contains("阳台花园")));

        writeFrom(page, "Tomatoes on the balcony");

        JSONObject post = postsOf(uid).getJSONObject(0);
        assertEquals("阳台花园", labelsOf(post));
        // The stored type id is 5, against 0, 1 and 2 for the posts in PublishPostTest.
        assertEquals(5, post.getInt("typeid"));
        // The page picks up the new post after a pause, with no result handed back to it.
        settle(500);
        assertTrue(texts(page), texts(page).contains("Tomatoes on the balcony"));
    }

    @Test
    public void postOnAGroupPageGoesIntoTheGroup() throws Exception {
        long uid = login("13800000012", "secret12", "Aster");
        long gid = backend.addGroup("Rooftop growers", uid);
        GroupInfo group = new GroupInfo();
        group.setGroupId(gid);
        group.setGroupName("Rooftop growers");
        GroupDetailActivity page = Robolectric.buildActivity(GroupDetailActivity.class,
                new Intent().putExtra("group_info", group)).setup().get();
        settle(500);

        writeFrom(page, "Our first harvest");

        // The group's topic list holds just this post.
        JSONArray inGroup = get("/group_api/topic_list?group_id=" + gid).getJSONArray("list");
        assertEquals(1, inGroup.length());
        assertEquals("Our first harvest", inGroup.getJSONObject(0).getJSONObject("topic").getString("content"));
        // A post made in a group carries an empty label string.
        assertEquals("", labelsOf(postsOf(uid).getJSONObject(0)));
    }
}
