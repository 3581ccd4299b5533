/*
 * Checks where the care schedule screens lead. The homepage feed's schedule section leads to the
 * full schedule list, and the garden and mine tabs lead to the schedule web pages. The pages are
 * published in the backend's package before each test. The tests compare only the URLs of the web
 * pages the app starts, not their content.
 */
package com.nd.meltelix.garden;

import static com.nd.meltelix.garden.Ui.byClass;
import static com.nd.meltelix.garden.Ui.byId;
import static com.nd.meltelix.garden.Ui.next;
import static com.nd.meltelix.garden.Ui.nextWebPage;
import static com.nd.meltelix.garden.Ui.open;
import static com.nd.meltelix.garden.Ui.openGardenTab;
import static com.nd.meltelix.garden.Ui.root;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.nd.meltelix.R;
import com.nd.meltelix.activity.MelteLixMainActivity;
import com.nd.meltelix.activity.PlantScheduleMoreActivity;
import com.nd.meltelix.view.GardenScheduleItemView;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

/** Care schedules: the schedule list and the schedule pages. */
public class CareScheduleTest extends GardenJobTest {

    /**
     * Runs before each test so all four schedule pages exist in the package under version 1.0.
     */
    @Before
    public void publishPages() throws Exception {
        Map<String, String> pages = new HashMap<String, String>();
        for (String page : new String[] { "diary_list/scheme_detail.html", "diary_list/flowerlist.html",
                "scheme_task/my_scheme.html", "finish/index.html" }) {
            pages.put(page, "<html><body>" + page + "</body></html>");
        }
        backend.publishWebPackage("1.0", pages);
    }

    /** The "more" of the homepage's care schedule section, a row further down the feed. */
    private static View scheduleMore(MelteLixMainActivity main) {
        // The feed is the first ListView under the main activity's root. Its rows are built from
        // the adapter directly, so rows off screen are found too.
        ListView feed = byClass(root(main), ListView.class, 0);
        for (int row = 0; row < feed.getAdapter().getCount(); row++) {
            View view = feed.getAdapter().getView(row, null, feed);
            View title = view.findViewById(R.id.tv_title);
            // The section is found by its title text; the instanceof check skips rows with no
            // tv_title or one that is not a TextView.
            if (title instanceof TextView && "养护日程".equals(((TextView) title).getText().toString())) {
                return view.findViewById(R.id.tv_info_more);
            }
        }
        // Null when no row carries that title.
        return null;
    }

    @Test
    public void theScheduleListPutsMySchemesFirstAndOpensOne() throws Exception {
        long uid = loginAs("13800001551", "secret1", "花匠");
        // Scheme 2 is marked as the user's own. The expected list puts one scheme first and the
        // others after it, not in date order.
        backend.markScheme(uid, 2);
        MelteLixMainActivity main = open(MelteLixMainActivity.class, null);
        settle(1500);
        scheduleMore(main).performClick();
        PlantScheduleMoreActivity schedules = open(PlantScheduleMoreActivity.class, next(main));
        settle(1500);
        assertEquals("养护日程\n【静夜】多肉度夏方案\n2015-03-05\n花园小助手\n【月季】月季四季养护方案\n2015-03-01\n花园小助手\n"
                + "【绿萝】绿萝水培方案\n2015-03-09\n花园小助手\n", texts(schedules));

        // Index 1 is the second schedule item, and it opens sid=1.
        GardenScheduleItemView second = byClass(root(schedules), GardenScheduleItemView.class, 1);
        byId(second, R.id.root, 0).performClick();
        String url = nextWebPage(schedules).getStringExtra("key_target_url");
        assertTrue(url, url.endsWith("/diary_list/scheme_detail.html?sid=1"));
    }

    @Test
    public void theGardenAndMineOpenTheSchedulePages() throws Exception {
        long uid = loginAs("13800001552", "secret1", "花匠");
        backend.addPlant(uid, "小绿", "绿萝");
        MelteLixMainActivity main = openGardenTab();

        byId(main, R.id.rl_see_all_area).performClick();
        assertTrue(nextWebPage(main).getStringExtra("key_target_url").endsWith("/scheme_task/my_scheme.html"));
        byId(main, R.id.my_completion_degree).performClick();
        assertTrue(nextWebPage(main).getStringExtra("key_target_url").endsWith("/finish/index.html"));

        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTabByTag("mine");
        settle(1000);
        assertNotNull(byId(main, R.id.my_plan));
        byId(main, R.id.my_plan).performClick();
        String url = nextWebPage(main).getStringExtra("key_target_url");
        // The plan page is addressed by the viewer's own uid, passed as lookuid.
        assertTrue(url, url.endsWith("/diary_list/flowerlist.html?lookuid=" + uid));
    }
}
