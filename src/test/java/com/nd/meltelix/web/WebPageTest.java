/*
 * Opens the app's web pages under Robolectric as a logged-in user and checks what they load and
 * what their native header does. A page comes either from tapping an article row on the main
 * screen, with next() building the activity that click started, or from an intent made by
 * activityPage(). Each test checks the address the web view last loaded, the header texts, and the
 * header's right-hand button: close the page, open a topic, or show a toast and start nothing.
 */
package com.nd.meltelix.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.nd.meltelix.R;
import com.nd.meltelix.activity.CommonCordovaActivity;
import com.nd.meltelix.activity.LabelDetailActivity;
import com.nd.meltelix.activity.MelteLixMainActivity;
import com.nd.meltelix.activity.PlantTogetherCordovaActivity;
import com.nd.meltelix.data.structure.LabelInfo;

import java.net.URLEncoder;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class WebPageTest extends WebTestBase {

    @Test
    public void homeArticleOpensWithTheUsersTokenAndThePagesTitle() throws Exception {
        long uid = loginAs("13800000031", "secret", "花友甲");
        MelteLixMainActivity main = Robolectric.buildActivity(MelteLixMainActivity.class).setup().get();
        settle(1500);
        articleRow(main.getWindow().getDecorView(), "城市阳台种菜渐成风尚").performClick();
        CommonCordovaActivity page = next(main, CommonCordovaActivity.class);
        // The expected address is the article path plus the user's id and backend token; for a uid
        // of 7 it reads baseUrl/baike/2.html?uid=7&token= followed by backend.token(7).
        assertEquals(backend.baseUrl() + "/baike/2.html?uid=" + uid + "&token=" + backend.token(uid), loaded(page));

        // The shadow web view keeps the chrome client the page installed, so the title callback a
        // loaded page would cause is fired by hand.
        shadowOf(page.appView).getWebChromeClient().onReceivedTitle(page.appView, "城市阳台种菜渐成风尚");
        // texts(page) is the failure message, so a mismatch shows what the header held; the title
        // must come before the close label.
        assertTrue(texts(page), texts(page).startsWith("城市阳台种菜渐成风尚\n关闭"));
        page.findViewById(R.id.h_title_right_area_1).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void plantTogetherArticleOpensAsItsActivityPage() throws Exception {
        long uid = loginAs("13800000032", "secret", "花友乙");
        MelteLixMainActivity main = Robolectric.buildActivity(MelteLixMainActivity.class).setup().get();
        settle(1500);
        articleRow(main.getWindow().getDecorView(), "一起种薄荷").performClick();
        settle(300);
        PlantTogetherCordovaActivity page = next(main, PlantTogetherCordovaActivity.class);
        assertEquals(backend.baseUrl() + "/baike/3.html?uid=" + uid + "&token=" + backend.token(uid), loaded(page));
        assertTrue(texts(page), texts(page).contains("进入活动"));

        // the backend's article names no topic in its address
        page.findViewById(R.id.h_title_right_area_1).performClick();
        settle(300);
        assertEquals("未知活动", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    /**
     * Builds the page straight from an intent, with the topic name URL-encoded into the tagname
     * parameter and the same header and uid/token extras as WebTestBase.page().
     */
    static PlantTogetherCordovaActivity activityPage(String tagName) throws Exception {
        return Robolectric.buildActivity(PlantTogetherCordovaActivity.class, new Intent()
                .putExtra("key_target_url", backend.baseUrl() + "/baike/3.html?tagname=" + URLEncoder.encode(tagName, "UTF-8"))
                .putExtra("key_show_native_head", true).putExtra("key_auto_append_uid_token", true)).setup().get();
    }

    @Test
    public void enteringTheActivityOpensTheTopicItNames() throws Exception {
        loginAs("13800000033", "secret", "花友丙");
        PlantTogetherCordovaActivity page = activityPage("阳台花园");
        page.findViewById(R.id.h_title_right_area_1).performClick();
        settle(500);
        LabelDetailActivity topic = next(page, LabelDetailActivity.class);
        // The topic screen must get, in its label_info extra, a label whose name is the tagname
        // from the address.
        assertEquals("阳台花园", ((LabelInfo) topic.getIntent().getParcelableExtra("label_info")).getName());

        PlantTogetherCordovaActivity unknown = activityPage("薄荷扦插");
        unknown.findViewById(R.id.h_title_right_area_1).performClick();
        settle(500);
        // An unknown tagname is named in brackets in the toast, while the address with no tagname
        // in the previous test gives the bare text.
        assertEquals("未知活动【薄荷扦插】", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(unknown).getNextStartedActivity());
    }
}
