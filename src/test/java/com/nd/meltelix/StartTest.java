/*
 * Starts the main activity against the test backend and checks that both tab labels and an article
 * title the backend serves are shown.
 */
package com.nd.meltelix;

import static org.junit.Assert.assertTrue;

import com.nd.meltelix.activity.MelteLixMainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartTest extends JobTestBase {

    @Test
    public void homeTabShowsTheBackendsArticles() throws Exception {
        MelteLixMainActivity activity = Robolectric.buildActivity(MelteLixMainActivity.class).setup().get();
        // Gives the feed request time to be answered before the texts are read.
        settle(2000);
        String shown = texts(activity);
        assertTrue(shown, shown.contains("首页") && shown.contains("我的"));
        assertTrue(shown, shown.contains("城市阳台种菜渐成风尚"));
    }
}
