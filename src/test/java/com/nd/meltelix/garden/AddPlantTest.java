/*
 * Checks how the garden tab and the add-plant web pages hand control to each other. The pages come
 * from a web package the test backend publishes. A page's script is imitated by calling exec on
 * the WebView's _cordovaNative bridge with an LKNav action. A link click is imitated by calling
 * the WebViewClient's shouldOverrideUrlLoading. Each test then checks what the garden list shows,
 * which Intent was started next, and, for the native add screens, their toasts and the result they
 * return.
 */
package com.nd.meltelix.garden;

import static com.nd.meltelix.garden.Ui.byId;
import static com.nd.meltelix.garden.Ui.next;
import static com.nd.meltelix.garden.Ui.nextWebPage;
import static com.nd.meltelix.garden.Ui.open;
import static com.nd.meltelix.garden.Ui.openGardenTab;
import static com.nd.meltelix.garden.Ui.popup;
import static com.nd.meltelix.garden.Ui.returnResult;
import static com.nd.meltelix.garden.Ui.tapTitleAction;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.nd.meltelix.R;
import com.nd.meltelix.activity.CommonCordovaActivity;
import com.nd.meltelix.activity.GardenDailyRecordListActivity;
import com.nd.meltelix.activity.GardenEditGrowRecordActivity;
import com.nd.meltelix.activity.GardenEditPlantNameActivity;
import com.nd.meltelix.activity.MelteLixMainActivity;
import com.nd.meltelix.data.structure.GardenPlantData;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Adding a plant: the add-plant web pages and their links back to the app, and the native add screens. */
public class AddPlantTest extends GardenJobTest {

    /**
     * Runs before each test, so every page the tests reach is in the backend's package under
     * version 1.0.
     */
    @Before
    public void publishPages() throws Exception {
        Map<String, String> pages = new HashMap<String, String>();
        for (String page : new String[] { "add_plant/add_plant_type.html", "add_plant/add_plant_name.html",
                "scheme_task/my_scheme.html" }) {
            // Page bodies only echo their own path; the tests look at URLs and bridge calls, never
            // at page content.
            pages.put(page, "<html><body>" + page + "</body></html>");
        }
        backend.publishWebPackage("1.0", pages);
        // As on a device, a link no application opens starts nothing.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    }

    /** A web page of the server as the app opens one (CommonCordovaActivity.startUrl). */
    private static CommonCordovaActivity openPage(String url) {
        // These extras match how the app opens a server page: native title bar, empty title, and
        // the uid and token appended to the URL.
        return open(CommonCordovaActivity.class, new Intent(RuntimeEnvironment.getApplication(), CommonCordovaActivity.class)
                .putExtra("key_show_native_head", true).putExtra("key_target_title", "")
                .putExtra("key_auto_append_uid_token", true).putExtra("key_target_url", url));
    }

    /** What the page's script does: calls a method of the app's LKNav plugin. */
    private static void pageCalls(CommonCordovaActivity page, String action, String argument) throws Exception {
        // The bridge object is looked up by name and its exec is called by reflection with
        // service, action, callback id and a one-element JSON array of arguments, the four strings
        // a Cordova page passes.
        Object bridge = shadowOf(page.appView).getJavascriptInterface("_cordovaNative");
        bridge.getClass().getMethod("exec", String.class, String.class, String.class, String.class)
                .invoke(bridge, "LKNav", action, "LKNav1", new JSONArray().put(argument).toString());
        // Settling lets the plugin's effect reach the screens before the caller asserts.
        settle(300);
    }

    /** The page follows a link. */
    private static void pageFollows(CommonCordovaActivity page, String url) throws Exception {
        WebView view = page.appView;
        // The return value is ignored; the tests look at the Intent the client started instead.
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, url);
    }

    /**
     * Builds the JSON a page passes to notifiNavtive after saving a plant: bstype 1 plus the
     * plant's id, owner, name and breed. For example, added(7, 3, name, breed) gives bstype 1 with
     * data holding plantid 7 and userid 3.
     */
    private static String added(long plantid, long uid, String name, String breed) throws Exception {
        return new JSONObject().put("bstype", 1).put("data", new JSONObject().put("plantid", plantid).put("userid", uid)
                .put("name", name).put("breed", breed)).toString();
    }

    @Test
    public void theAddPlantPagePutsTheNewPlantInMyGarden() throws Exception {
        long uid = loginAs("13800001521", "secret1", "花匠");
        // An existing plant shows that a new one is inserted into the list rather than replacing
        // it.
        backend.addPlant(uid, "小绿", "绿萝");
        MelteLixMainActivity main = openGardenTab();
        byId(main, R.id.tv_addplant).performClick();
        Intent started = nextWebPage(main);
        assertTrue(started.getStringExtra("key_target_url").endsWith("/add_plant/add_plant_type.html"));
        CommonCordovaActivity page = open(CommonCordovaActivity.class, started);
        // The URL actually loaded carries the logged-in uid and a token, added because of the
        // auto-append extra.
        assertTrue(shadowOf(page.appView).getLastLoadedUrl().contains("add_plant_type.html?uid=" + uid + "&token="));

        // The plant is created in the backend first, as the page itself would have done, so the
        // notification names a real id.
        long red = backend.addPlant(uid, "小红", "月季");
        pageCalls(page, "notifiNavtive", added(red, uid, "小红", "月季"));
        // The new plant is listed before the older one, right under the add entry.
        assertTrue(texts(main), texts(main).contains("添加植物\n小红\n小绿\n"));
        // This page was opened from the garden tab with no callback link, so the notification
        // starts nothing further.
        assertNull(next(main));

        // The plant's menu opens its page by id; the page's change replaces the plant in place.
        byId(Ui.root(main), R.id.iv_plant_editor, 0).performClick();
        // The first editor menu belongs to the first row, the newly added plant.
        byId(popup(), R.id.edit_grow_record, 0).performClick();
        Intent edit = nextWebPage(main);
        // The edit page is addressed by the plant's id.
        assertTrue(edit.getStringExtra("key_target_url").endsWith("/add_plant/add_plant_name.html?id=" + red));
        pageCalls(open(CommonCordovaActivity.class, edit), "notifiNavtive", added(red, uid, "红玫瑰", "月季"));
        // The same id with a new name renames the row, which keeps its place ahead of the older
        // plant.
        assertTrue(texts(main), texts(main).contains("添加植物\n红玫瑰\n小绿\n"));
    }

    @Test
    public void aPageLinkAddsAPlantAndThenGoesBackToThePage() throws Exception {
        long uid = loginAs("13800001522", "secret1", "花匠");
        backend.addPlant(uid, "小绿", "绿萝");
        MelteLixMainActivity main = openGardenTab();
        byId(main, R.id.rl_see_all_area).performClick();
        CommonCordovaActivity scheme = open(CommonCordovaActivity.class, nextWebPage(main));

        // The callback link's query, plantid 1888 and from, is later copied onto the add-name
        // page's URL, and the whole link is kept for after the add.
        String back = "http://127.0.0.1/scheme_detail.html?plantid=1888&from=scheme";
        pageFollows(scheme, "navtive://toaddplant?callbackurl=" + back);
        Intent name = nextWebPage(scheme);
        assertTrue(name.getStringExtra("key_target_url"),
                name.getStringExtra("key_target_url").endsWith("/add_plant/add_plant_name.html?id=1888&plantid=1888&from=scheme"));
        CommonCordovaActivity page = open(CommonCordovaActivity.class, name);

        long red = backend.addPlant(uid, "小红", "月季");
        pageCalls(page, "notifiNavtive", added(red, uid, "小红", "月季"));
        assertTrue(texts(main), texts(main).contains("添加植物\n小红\n小绿\n"));
        // After the add, the app starts a web page again, holding exactly the callback URL.
        Intent returned = next(main);
        assertEquals(back, returned.getStringExtra("key_target_url"));
    }

    @Test
    public void aPageLinkOpensAPlantsDiary() throws Exception {
        long uid = loginAs("13800001523", "secret1", "花匠");
        long green = backend.addPlant(uid, "小绿", "绿萝");
        // Any server page serves as the link source; its content is not read.
        CommonCordovaActivity scheme = openPage(backend.baseUrl() + "/baike/1.html");

        pageFollows(scheme, "navtive://todiarylist?plantid=" + green);
        // The diary screen may be started asynchronously, so the test waits until an Intent is
        // queued.
        assertTrue(waitFor(() -> shadowOf(scheme).peekNextStartedActivity() != null));
        GardenDailyRecordListActivity diary = open(GardenDailyRecordListActivity.class, next(scheme));
        settle(1000);
        // With no notes added, the diary shows the plant's name and the first_record view.
        assertTrue(texts(diary), texts(diary).startsWith("小绿\n编辑\n写日记\n"));
        assertTrue(byId(diary, R.id.first_record).isShown());
    }

    @Test
    public void theNativeAddScreenTakesANameAndACover() throws Exception {
        long uid = loginAs("13800001524", "secret1", "花匠");
        backend.addPlant(uid, "小绿", "绿萝");
        CommonCordovaActivity scheme = openPage(backend.baseUrl() + "/baike/1.html");
        // openPage takes an activity class name and starts that native screen, here the add-plant
        // screen.
        pageCalls(scheme, "openPage", GardenEditGrowRecordActivity.class.getName());
        GardenEditGrowRecordActivity add = open(GardenEditGrowRecordActivity.class, next(scheme));
        assertTrue(texts(add), texts(add).startsWith("添加新植物\n完成\n"));

        byId(add, R.id.rl_plant_name).performClick();
        Intent nameIntent = next(add);
        GardenEditPlantNameActivity name = open(GardenEditPlantNameActivity.class, nameIntent);
        // Tapping done with an empty name only shows a toast and leaves the screen open.
        tapTitleAction(name);
        assertEquals("请输入植物名称", ShadowToast.getTextOfLatestToast());
        ((EditText) name.findViewById(R.id.et_plant_name)).setText(" 小紫 ");
        tapTitleAction(name);
        assertTrue(name.isFinishing());
        returnResult(add, nameIntent, name);
        // The spaces typed around the name are trimmed before the name reaches the add screen.
        assertEquals("小紫", ((TextView) add.findViewById(R.id.tv_plant_name_value)).getText().toString());

        tapTitleAction(add);
        // A name alone is not enough: without a cover photo the add screen shows a toast and
        // starts nothing.
        assertEquals("请选择照片==", ShadowToast.getTextOfLatestToast());
        assertNull(next(add));

        byId(add, R.id.tv_add_plant_image).performClick();
        byId(popup(), R.id.tv_pickup_picture_from_album, 0).performClick();
        Intent pick = next(add);
        // A real 40 by 30 PNG is written to the cache directory, so the picked path points at a
        // readable image.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cover.png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", photo);
        // The picker's reply lists the chosen files under key_all_paths.
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putExtra("key_all_paths", new String[] { photo.getAbsolutePath() }));
        // The cover loads asynchronously and the image view's tag turns non-null once it is set,
        // so done must wait for it.
        assertTrue(waitFor(() -> add.findViewById(R.id.iv_plant_image).getTag() != null));
        tapTitleAction(add);
        // With a name and a cover, done opens the new plant's diary with the plant data and closes
        // the add screen.
        Intent diary = next(add);
        assertEquals(GardenDailyRecordListActivity.class.getName(), diary.getComponent().getClassName());
        assertEquals("小紫", ((GardenPlantData) diary.getParcelableExtra("key_plant_data")).name);
        assertTrue(add.isFinishing());
    }
}
