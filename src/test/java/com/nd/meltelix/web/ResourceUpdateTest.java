/*
 * Publishes web resource packages on the test backend, accepts the app's update offer, and checks
 * the files unzipped into the pages' workspace. One test opens a local page that only a package
 * provides: it fails before the package is published and opens as a file URL with uid and token
 * after it. The other test starts the main screen on Wi-Fi: a newer package replaces the
 * workspace, and the same version is not offered twice.
 */
package com.nd.meltelix.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.nd.meltelix.activity.CommonCordovaActivity;
import com.nd.meltelix.activity.MelteLixMainActivity;
import com.nd.meltelix.util.ViewUtil;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** The web resource package (app/webvsn): offered, downloaded and unzipped into the pages' workspace. */
public class ResourceUpdateTest extends WebTestBase {

    /**
     * The path inside the workspace of a page that exists only in a published package.
     */
    static final String TYPE_PAGE = "add_plant/add_plant_type.html";

    static File workspace() {
        return ViewUtil.getWorkspaceDir(RuntimeEnvironment.getApplication());
    }

    /**
     * Reads a workspace file as UTF-8; a missing file throws.
     */
    static String read(String page) throws Exception {
        return new String(Files.readAllBytes(new File(workspace(), page).toPath()), StandardCharsets.UTF_8);
    }

    /**
     * pagesAndTexts alternates a path and its content, so publish("1.0.1", "a.html", "<html/>")
     * ships one file. The LinkedHashMap keeps their order, and an odd count throws on the missing
     * content.
     */
    static void publish(String version, String... pagesAndTexts) throws Exception {
        Map<String, String> files = new LinkedHashMap<String, String>();
        for (int i = 0; i < pagesAndTexts.length; i += 2) {
            files.put(pagesAndTexts[i], pagesAndTexts[i + 1]);
        }
        backend.publishWebPackage(version, files);
    }

    /** Answers the offer's "update now" and waits for the download and unzip. */
    static void acceptOffer() throws Exception {
        // Polls until the latest dialog carries the update prompt, then presses its positive
        // button to start the download.
        assertTrue(waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "资源有更新，是否立即下载？".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()))));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    /**
     * Sets the active network to a connected Wi-Fi before building the main screen, then settles
     * so the start-up check can raise its offer.
     */
    static MelteLixMainActivity startOnWifi() throws Exception {
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        MelteLixMainActivity main = Robolectric.buildActivity(MelteLixMainActivity.class).setup().get();
        settle(1000);
        return main;
    }

    @Test
    public void aLocalPageIsDownloadedBeforeItOpens() throws Exception {
        long uid = loginAs("13800000051", "secret", "花友甲");
        CommonCordovaActivity page = page(backend.baseUrl() + "/baike/1.html");
        // With no package published, opening the local page toasts a load failure and starts
        // nothing.
        exec(page, "openPage", "[\"" + TYPE_PAGE + "\"]");
        settle(500);
        assertEquals("资源加载失败[200-0]", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(page).getNextStartedActivity());

        // After publishing, the same call raises the offer. Accepting it downloads and unzips,
        // then opens the page as a file URL with uid and token appended.
        publish("1.0.1", TYPE_PAGE, "<html>选择植物类型</html>");
        exec(page, "openPage", "[\"" + TYPE_PAGE + "\"]");
        settle(500);
        acceptOffer();
        assertTrue(waitFor(() -> shadowOf(page).peekNextStartedActivity() != null));
        CommonCordovaActivity opened = next(page, CommonCordovaActivity.class);
        File file = new File(workspace(), TYPE_PAGE);
        assertEquals("file://" + file.getAbsolutePath() + "?uid=" + uid + "&token=" + backend.token(uid), loaded(opened));
        assertEquals("<html>选择植物类型</html>", read(TYPE_PAGE));
    }

    @Test
    public void theStartOnWifiReplacesThePagesWithANewerPackageOnce() throws Exception {
        loginAs("13800000052", "secret", "花友乙");
        // The first package holds two files, and both must land in the workspace.
        publish("1.0.1", TYPE_PAGE, "<html>v1</html>", "finish/index.html", "<html>完成</html>");
        MelteLixMainActivity main = startOnWifi();
        acceptOffer();
        assertTrue(waitFor(() -> new File(workspace(), "finish/index.html").exists()));
        assertEquals("<html>v1</html>", read(TYPE_PAGE));

        // The second package holds only the type page. The finish folder is gone at the end, so
        // the new package replaces the workspace instead of merging into it.
        publish("1.0.2", TYPE_PAGE, "<html>v2</html>");
        main.finish();
        startOnWifi();
        acceptOffer();
        // the old pages are moved aside while the new ones unzip, and that backup is removed at the end
        assertTrue(waitFor(() -> workspace().getParentFile().list().length == 2));
        assertTrue(waitFor(() -> workspace().getParentFile().list().length == 1 && new File(workspace(), TYPE_PAGE).exists()));
        assertEquals("<html>v2</html>", read(TYPE_PAGE));

        // A third Wi-Fi start with no newer version shows no new dialog, so the latest dialog
        // stays the same object.
        AlertDialog last = ShadowAlertDialog.getLatestAlertDialog();
        startOnWifi();
        assertSame(last, ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(new File(workspace(), "finish").exists());
    }
}
