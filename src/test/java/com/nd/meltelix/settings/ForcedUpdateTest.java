/*
 * Starts the main screen with both agent shadows in place and checks which update call it makes.
 * When the online compel_update_version is set to 2 it calls forceUpdate. When no parameter is
 * set, the shadow answers an empty string and the screen calls update. Both shadow stores are
 * static and are cleared before each test.
 */
package com.nd.meltelix.settings;

import static org.junit.Assert.assertEquals;

import com.nd.meltelix.JobTestBase;
import com.nd.meltelix.activity.MelteLixMainActivity;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** The start's update check: an online compel_update_version above the app's version (1) forces it. */
@Config(shadows = { ShadowMobclickAgent.class, ShadowUmengUpdateAgent.class })
public class ForcedUpdateTest extends JobTestBase {

    @Before
    public void clear() {
        ShadowMobclickAgent.params.clear();
        ShadowUmengUpdateAgent.asked.clear();
    }

    @Test
    public void anOnlineVersionAboveTheAppForcesTheUpdate() throws Exception {
        // 2 is above the app's version of 1, so the forced path is expected.
        ShadowMobclickAgent.params.put("compel_update_version", "2");
        Robolectric.buildActivity(MelteLixMainActivity.class).setup();
        assertEquals(Arrays.asList("forceUpdate"), ShadowUmengUpdateAgent.asked);
    }

    @Test
    public void withoutAnOnlineVersionTheStartChecksNormally() throws Exception {
        Robolectric.buildActivity(MelteLixMainActivity.class).setup();
        assertEquals(Arrays.asList("update"), ShadowUmengUpdateAgent.asked);
    }
}
