/*
 * Checks the flower knowledge screens against the test backend. Category slides on
 * KnowledgeActivity lead to a FlowerListActivity and then a FlowerDetailActivity, whose section
 * icons switch the text and whose collect icon toggles a like. KnowledgeMoreActivity lists
 * articles of one type and leads to the search bar and result screens. Each step goes through
 * Screens.next, which asserts the class of the started screen and builds it from that intent.
 * settle gives network loads time to finish. Failing loads are made by pointing meltelix.server at
 * a /down path, which is then restored.
 */
package com.nd.meltelix.knowledge;

import static com.nd.meltelix.knowledge.Screens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nd.meltelix.JobTestBase;
import com.nd.meltelix.R;
import com.nd.meltelix.activity.FlowerDetailActivity;
import com.nd.meltelix.activity.FlowerListActivity;
import com.nd.meltelix.activity.KnowledgeActivity;
import com.nd.meltelix.activity.KnowledgeMoreActivity;
import com.nd.meltelix.activity.KnowledgeSearchBarActivity;
import com.nd.meltelix.activity.KnowledgeSearchResultActivity;
import com.nd.meltelix.data.enums.PlantCategory;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Flower knowledge: a category's articles, an article's sections, liking it; more articles and searching them. */
public class FlowerKnowledgeTest extends JobTestBase {

    /**
     * The like state is the level of the collect_state icon's drawable: 0 unliked and 1 liked, as
     * the assertions below expect.
     */
    private static int level(FlowerDetailActivity detail) {
        return ((ImageView) detail.findViewById(R.id.collect_state)).getDrawable().getLevel();
    }

    @Test
    public void readsACategorysArticleAndLikesIt() throws Exception {
        loginAs("13800000016", "secret16", "花友十六");
        KnowledgeActivity home = Robolectric.buildActivity(KnowledgeActivity.class).setup().get();
        settle(300);
        // The slides are child fragments of the fragment in R.id.fragment. Only the one whose
        // knowledge_type argument is OFFICE_PLANTS gets its image tapped, so exactly one list
        // screen is started.
        Fragment slides = home.getSupportFragmentManager().findFragmentById(R.id.fragment);
        for (Fragment slide : slides.getChildFragmentManager().getFragments()) {
            if (slide.getArguments().getSerializable("knowledge_type") == PlantCategory.OFFICE_PLANTS) {
                slide.getView().findViewById(R.id.iv).performClick();
            }
        }
        FlowerListActivity list = next(home, FlowerListActivity.class);
        settle(600);
        assertEquals("办公室植物\n绿萝\n绿萝耐阴好养，适合办公室摆放。\n吊兰\n吊兰叶片飘逸，能吸收室内甲醛。\n", texts(list));

        tap(list, "绿萝");
        FlowerDetailActivity detail = next(list, FlowerDetailActivity.class);
        settle(600);
        assertEquals("绿萝\n绿萝耐阴好养，适合办公室摆放。\n全年\n绿萝是常见的室内观叶植物。\n", texts(detail));
        LinearLayout sections = (LinearLayout) detail.findViewById(R.id.ll_icons);
        // Tapping the second section icon (index 1) replaces the lower text with that section's
        // month and tip.
        sections.getChildAt(1).findViewById(R.id.icon).performClick();
        assertTrue(texts(detail), texts(detail).endsWith("4月\n剪取茎段水插即可生根。\n"));

        assertEquals(0, level(detail));
        detail.findViewById(R.id.collect_state).performClick();
        settle(300);
        assertEquals(1, level(detail));
        // A fresh detail screen built from a new intent for knowledge_id 3 can only show level 1
        // if the like was stored by the backend, not kept by the old screen.
        Intent again = new Intent(detail, FlowerDetailActivity.class).putExtra("knowledge_id", 3L);
        FlowerDetailActivity reopened = Robolectric.buildActivity(FlowerDetailActivity.class, again).setup().get();
        settle(600);
        assertEquals("the backend keeps the like", 1, level(reopened));
        // Tapping again removes the like, and the icon goes back to level 0.
        reopened.findViewById(R.id.collect_state).performClick();
        settle(300);
        assertEquals(0, level(reopened));
    }

    @Test
    public void listsMoreArticlesOfATypeAndSearchesWithinIt() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KnowledgeMoreActivity.class)
                .putExtra("key_title_res_id", "养花ABC").putExtra("key_type_name", "养花ABC");
        KnowledgeMoreActivity more = Robolectric.buildActivity(KnowledgeMoreActivity.class, intent).setup().get();
        settle(600);
        assertEquals("养花ABC\n浇水的学问\n怎样选择花盆\n", texts(more));
        PullToRefreshListView articles = (PullToRefreshListView) more.findViewById(R.id.iv);
        // A refresh against the failing server, followed by a load-more against the working one,
        // must leave exactly the same two articles: none lost and none repeated.
        System.setProperty("meltelix.server", backend.baseUrl() + "/down");
        pullDown(articles);
        settle(600);
        System.setProperty("meltelix.server", backend.baseUrl());
        pullUp(articles);
        settle(600);
        assertEquals("养花ABC\n浇水的学问\n怎样选择花盆\n", texts(more));

        more.findViewById(R.id.h_title_right_area_1).performClick();
        KnowledgeSearchBarActivity bar = next(more, KnowledgeSearchBarActivity.class);
        assertEquals("搜索养花ABC", ((EditText) bar.findViewById(R.id.et)).getHint().toString());
        // With the box empty, searching only toasts a prompt and starts no result screen.
        bar.findViewById(R.id.search_icon).performClick();
        assertEquals(bar.getString(R.string.please_input_search_text), toast());
        assertNull(shadowOf(bar).getNextStartedActivity());

        ((EditText) bar.findViewById(R.id.et)).setText("花盆");
        bar.findViewById(R.id.search_icon).performClick();
        KnowledgeSearchResultActivity result = next(bar, KnowledgeSearchResultActivity.class);
        settle(600);
        assertEquals("搜索结果\n怎样选择花盆\n", texts(result));
        // a pull down that fails keeps the rows and their paging: the next pull up adds no repeat
        PullToRefreshListView rows = (PullToRefreshListView) result.findViewById(R.id.iv);
        // The failing refresh must toast the search failure and keep the current page. The pull up
        // afterwards then finds nothing new beyond the one match.
        System.setProperty("meltelix.server", backend.baseUrl() + "/down");
        pullDown(rows);
        settle(600);
        assertEquals(result.getString(R.string.search_knowledge_fail), toast());
        System.setProperty("meltelix.server", backend.baseUrl());
        pullUp(rows);
        settle(600);
        assertEquals("搜索结果\n怎样选择花盆\n", texts(result));

        // A new search bar is opened from the same list screen. Searches are limited to its type,
        // 养花ABC, so 月季 opens a result screen that reports nothing found.
        more.findViewById(R.id.h_title_right_area_1).performClick();
        bar = next(more, KnowledgeSearchBarActivity.class);
        ((EditText) bar.findViewById(R.id.et)).setText("月季");
        bar.findViewById(R.id.search_icon).performClick();
        next(bar, KnowledgeSearchResultActivity.class);
        settle(600);
        assertEquals("articles of other types are not found", bar.getString(R.string.search_knowledge_empty), toast());
    }
}
