/*
 * Checks the calls the app makes to the analytics agent. ShadowMobclickAgent records them in one
 * ordered list: a resume and a pause for each screen, plus click events from the home list and
 * from web pages through the JavaScript bridge. The list is static, so it is cleared before each
 * test. It is cleared again partway through one test to drop the calls made while the home screen
 * loads.
 */
package com.nd.meltelix.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.nd.meltelix.JobTestBase;
import com.nd.meltelix.activity.CommonCordovaActivity;
import com.nd.meltelix.activity.MelteLixMainActivity;
import com.nd.meltelix.activity.SetActivity;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Usage events and screen sessions as the analytics agent receives them. */
@Config(shadows = ShadowMobclickAgent.class)
public class AnalyticsTest extends JobTestBase {

    @Before
    public void clear() {
        // The list is static and would otherwise still hold calls from earlier tests.
        ShadowMobclickAgent.calls.clear();
    }

    @Test
    public void screensReportTheirSessions() throws Exception {
        loginAs("13800000021", "secret", "花友甲");
        ActivityController<SetActivity> settings = Robolectric.buildActivity(SetActivity.class).setup();
        // Pausing settings before the web page opens fixes the expected order: resume, pause,
        // resume, pause.
        settings.pause();
        ActivityController<CommonCordovaActivity> page = Robolectric.buildActivity(CommonCordovaActivity.class,
                new Intent().putExtra("key_target_url", backend.baseUrl() + "/baike/2.html")).setup();
        page.pause();
        assertEquals(Arrays.asList("resume SetActivity", "pause SetActivity", "resume CommonCordovaActivity",
                "pause CommonCordovaActivity"), ShadowMobclickAgent.calls);
    }

    @Test
    public void clicksOnTheHomeAndOnWebPagesAreCounted() throws Exception {
        MelteLixMainActivity main = Robolectric.buildActivity(MelteLixMainActivity.class).setup().get();
        settle(1500);
        // Drops what the home screen reported while loading, so only the click and what follows it
        // are compared.
        ShadowMobclickAgent.calls.clear();
        articleRow(main.getWindow().getDecorView(), "城市阳台种菜渐成风尚").performClick();
        settle(300);
        Intent opened = shadowOf(main).getNextStartedActivity();
        CommonCordovaActivity page = Robolectric.buildActivity(CommonCordovaActivity.class, opened).setup().get();
        // Calls the web view's bridge the way page script would, first with an id and a label and
        // then with an id alone. The expected list holds an event only for the call that has a
        // label.
        page.appView.new ExposedJsApi().exec("LKNav", "clickEventCount", "c1", "[\"Article-share\",\"weixin\"]");
        page.appView.new ExposedJsApi().exec("LKNav", "clickEventCount", "c2", "[\"Article-share\"]");
        assertEquals(Arrays.asList("event Home-hot 城市阳台种菜渐成风尚", "resume CommonCordovaActivity",
                "event Article-share weixin"), ShadowMobclickAgent.calls);
    }
}
