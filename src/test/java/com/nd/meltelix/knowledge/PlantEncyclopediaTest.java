/*
 * Walks the plant encyclopedia from two entry points: the discovery tab's 知识 page on the main
 * screen, and PlantEncyclopediaCatalogue1Activity built directly. From there it goes through the
 * sub catalogue, plant grid, plant detail and full text screens. Each screen is reached by tapping
 * its visible text, and Screens.next builds the started intent after asserting its class. settle
 * waits for each load. One test removes the active network to show that pages seen earlier come
 * from a cache, while a page never loaded shows 内容为空. Another checks search trimming, the saved
 * history and an empty result.
 */
package com.nd.meltelix.knowledge;

import static com.nd.meltelix.knowledge.Screens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TabHost;

import com.nd.meltelix.JobTestBase;
import com.nd.meltelix.R;
import com.nd.meltelix.activity.CommonCordovaActivity;
import com.nd.meltelix.activity.MelteLixMainActivity;
import com.nd.meltelix.activity.PlantEncyclopediaCatalogue1Activity;
import com.nd.meltelix.activity.PlantEncyclopediaCatalogue2Activity;
import com.nd.meltelix.activity.PlantEncyclopediaCatalogue4Activity;
import com.nd.meltelix.activity.PlantEncyclopediaDetailActivity;
import com.nd.meltelix.activity.PlantEncyclopediaSearchBarActivity;
import com.nd.meltelix.activity.ShowIntactTextActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The encyclopedia: catalogue, sub-catalogue, plant grid, plant detail, full text, breeding page, offline. */
public class PlantEncyclopediaTest extends JobTestBase {

    /** The main screen on the discovery tab's 知识 page. */
    private static MelteLixMainActivity openKnowledgePage() throws Exception {
        // The TabHost child at index 1 is tapped before 知识. Each step settles so the next view
        // exists before it is tapped.
        MelteLixMainActivity main = Robolectric.buildActivity(MelteLixMainActivity.class).setup().get();
        settle(500);
        ((TabHost) main.findViewById(android.R.id.tabhost)).getTabWidget().getChildTabViewAt(1).performClick();
        settle(500);
        tap(main, "知识");
        settle(500);
        return main;
    }

    @Test
    public void browsesFromTheDiscoveryTabDownToAPlantsFullText() throws Exception {
        MelteLixMainActivity main = openKnowledgePage();
        assertTrue(texts(main), texts(main).contains("观叶植物\n以欣赏叶片为主的植物"));

        tap(main, "观花植物");
        PlantEncyclopediaCatalogue2Activity sub = next(main, PlantEncyclopediaCatalogue2Activity.class);
        settle(500);
        // The sub catalogue opens with its second group folded. Tapping the 木本花卉 header unfolds
        // it, and only then can 灌木花卉 be tapped.
        assertFalse("the second group starts folded", texts(sub).contains("灌木花卉"));
        tap(sub, "木本花卉");
        settle(300);
        tap(sub, "灌木花卉");
        PlantEncyclopediaCatalogue4Activity grid = next(sub, PlantEncyclopediaCatalogue4Activity.class);
        settle(500);
        assertEquals("灌木花卉\n月季\n茉莉\n", texts(grid));

        tap(grid, "茉莉");
        PlantEncyclopediaDetailActivity detail = next(grid, PlantEncyclopediaDetailActivity.class);
        settle(500);
        String shown = texts(detail);
        assertTrue(shown, shown.contains("木樨科  素馨属  茉莉\nJasminum sambac") && shown.contains("耐受温度：5℃～40℃"));
        // Related plants from the same catalogue, here 月季, are listed before others such as 三色堇.
        assertTrue("related plants, the same catalogue first: " + shown, shown.contains("月季\n三色堇"));

        // Tapping the breeding paragraph opens a screen showing that text in full.
        tap(detail, "扦插繁殖为主。");
        ShowIntactTextActivity text = next(detail, ShowIntactTextActivity.class);
        assertEquals("扦插繁殖为主。\n", texts(text));

        // Tapping a related plant starts another detail screen, loaded for that plant, from this
        // one.
        tap(detail, "月季");
        PlantEncyclopediaDetailActivity other = next(detail, PlantEncyclopediaDetailActivity.class);
        settle(500);
        assertTrue(texts(other), texts(other).contains("蔷薇科  蔷薇属  月季\nRosa chinensis"));
    }

    @Test
    public void theBreedingCatalogueOpensTheBreedingPage() throws Exception {
        PlantEncyclopediaCatalogue1Activity home = Robolectric.buildActivity(PlantEncyclopediaCatalogue1Activity.class).setup().get();
        settle(500);
        tap(home, "植物繁殖");
        settle(300);
        // 植物繁殖 does not open a sub catalogue. It starts the web screen with the url_plant_breed
        // string resource as its target URL.
        Intent web = shadowOf(home).getNextStartedActivity();
        assertEquals(CommonCordovaActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(home.getString(R.string.url_plant_breed), web.getStringExtra("key_target_url"));

        tap(home, "多肉植物");
        assertTrue(texts(next(home, PlantEncyclopediaCatalogue2Activity.class)).startsWith("多肉植物\n"));
    }

    @Test
    public void pagesSeenOnceAreReadOfflineFromTheCache() throws Exception {
        PlantEncyclopediaCatalogue1Activity home = Robolectric.buildActivity(PlantEncyclopediaCatalogue1Activity.class).setup().get();
        settle(500);
        tap(home, "多肉植物");
        PlantEncyclopediaCatalogue2Activity sub = next(home, PlantEncyclopediaCatalogue2Activity.class);
        settle(500);
        tap(sub, "景天属");
        PlantEncyclopediaCatalogue4Activity grid = next(sub, PlantEncyclopediaCatalogue4Activity.class);
        settle(500);
        assertEquals("景天属\n虹之玉\n", texts(grid));

        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Setting no active network makes the app see no connection. A new home screen is built so
        // the whole path loads under that state.
        shadowOf(network).setActiveNetworkInfo(null);
        home = Robolectric.buildActivity(PlantEncyclopediaCatalogue1Activity.class).setup().get();
        settle(500);
        tap(home, "多肉植物");
        sub = next(home, PlantEncyclopediaCatalogue2Activity.class);
        settle(500);
        tap(sub, "景天属");
        grid = next(sub, PlantEncyclopediaCatalogue4Activity.class);
        settle(500);
        assertEquals("景天属\n虹之玉\n", texts(grid));

        // 拟石莲花属 was never opened while online, so nothing for it is in the cache.
        tap(sub, "拟石莲花属");
        grid = next(sub, PlantEncyclopediaCatalogue4Activity.class);
        settle(500);
        assertEquals("a page never seen has nothing offline", "拟石莲花属\n内容为空\n", texts(grid));
    }

    @Test
    public void searchesPlantsByNameFromTheKnowledgePageAndKeepsTheKeyword() throws Exception {
        MelteLixMainActivity main = openKnowledgePage();
        tap(main, "搜索知识");
        PlantEncyclopediaSearchBarActivity bar = next(main, PlantEncyclopediaSearchBarActivity.class);
        bar.findViewById(R.id.search_icon).performClick();
        assertEquals(bar.getString(R.string.please_input_search_text), toast());
        assertNull(shadowOf(bar).getNextStartedActivity());

        ((EditText) bar.findViewById(R.id.et)).setText(" 月季 ");
        bar.findViewById(R.id.search_icon).performClick();
        PlantEncyclopediaCatalogue4Activity result = next(bar, PlantEncyclopediaCatalogue4Activity.class);
        settle(500);
        assertEquals("搜索结果\n月季\n", texts(result));
        tap(result, "月季");
        PlantEncyclopediaDetailActivity detail = next(result, PlantEncyclopediaDetailActivity.class);
        settle(500);
        assertTrue(texts(detail), texts(detail).contains("Rosa chinensis"));

        // A newly built search bar shows the history: one entry, the single search made so far,
        // because the earlier empty search saved nothing.
        bar = Robolectric.buildActivity(PlantEncyclopediaSearchBarActivity.class).setup().get();
        ListView history = (ListView) bar.findViewById(R.id.listview);
        assertEquals(1, history.getCount());
        // Clicking the history row starts a result screen whose search_text extra is the saved
        // keyword.
        history.performItemClick(history.getAdapter().getView(0, null, history), 0, 0);
        assertEquals("月季", next(bar, PlantEncyclopediaCatalogue4Activity.class).getIntent().getStringExtra("search_text"));

        // A keyword with no match still opens the result screen, which toasts the empty-result
        // message.
        bar = Robolectric.buildActivity(PlantEncyclopediaSearchBarActivity.class).setup().get();
        ((EditText) bar.findViewById(R.id.et)).setText("玫瑰");
        bar.findViewById(R.id.search_icon).performClick();
        result = next(bar, PlantEncyclopediaCatalogue4Activity.class);
        settle(500);
        assertEquals(result.getString(R.string.search_knowledge_empty), toast());
    }
}
