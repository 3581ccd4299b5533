/*
 * Checks the home recommendation list and the screens it opens. With the schedule marked, the list
 * shows its sections in order with their more links and first items. The banner, the two
 * signposts, the more link and the article row each start the expected screen or URL. A second
 * test opens more for one section and follows its article into the matching web screen.
 */
package com.nd.meltelix.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nd.meltelix.R;
import com.nd.meltelix.activity.CommonCordovaActivity;
import com.nd.meltelix.activity.FreeShareWaterfallPostListActivity;
import com.nd.meltelix.activity.InformationMoreActivity;
import com.nd.meltelix.activity.LabelDetailActivity;
import com.nd.meltelix.activity.MelteLixMainActivity;
import com.nd.meltelix.activity.PlantTogetherCordovaActivity;
import com.nd.meltelix.util.LoginConfig;
import com.nd.meltelix.view.ArticleTopicView;
import com.nd.meltelix.view.InfoHeaderView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class RecommendFeedTest extends FeedTestBase {

    /**
     * Answers the inner list of pager page 0, the home page.
     */
    private static ListView recommendList(MelteLixMainActivity main) {
        ViewPager pager = (ViewPager) main.findViewById(R.id.pager);
        return ((PullToRefreshListView) pager.getChildAt(0).findViewById(R.id.iv)).getRefreshableView();
    }

    @Test
    public void homeShowsBannerArticlesAndSchedulesAndItsToolbarOpensItsScreens() throws Exception {
        long me = loginAs("13800000051", "secret1", "alice");
        backend.markScheme(me, 3);
        MelteLixMainActivity main = Robolectric.buildActivity(MelteLixMainActivity.class).setup().get();
        settle(1500);
        String rows = rowTexts(recommendList(main));
        // One contiguous run fixes the order and content of the sections, and the schedule part
        // must match the order set by markScheme.
        assertTrue(rows, rows.contains("资讯\n更多\n城市阳台种菜渐成风尚\n一起种\n更多\n一起种薄荷\n养护日程\n更多\n"
                + "【绿萝】绿萝水培方案\n2015-03-09\n花园小助手\n【月季】月季四季养护方案\n"));
        // Once the schedule is marked, the unmarked schedule entry must be absent.
        assertTrue(rows, !rows.contains("多肉度夏方案"));

        ((ViewGroup) main.findViewById(R.id.viewpager)).getChildAt(0).performClick();
        // The first banner page must start a screen pointed at article 1 on the test backend.
        assertEquals(backend.baseUrl() + "/baike/1.html", shadowOf(main).getNextStartedActivity().getStringExtra("key_target_url"));
        main.findViewById(R.id.iv_faq_signpost).performClick();
        Intent faq = shadowOf(main).getNextStartedActivity();
        assertEquals(LabelDetailActivity.class.getName(), faq.getComponent().getClassName());
        assertEquals(LoginConfig.heartbeatInterval, faq.getLongExtra("label_id", 0));
        main.findViewById(R.id.iv_free_share_signpost).performClick();
        assertEquals(FreeShareWaterfallPostListActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.tv_info_more).performClick();
        assertEquals(InformationMoreActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        find(main.getWindow().getDecorView(), ArticleTopicView.class).performClick();
        Intent article = shadowOf(main).getNextStartedActivity();
        assertEquals(CommonCordovaActivity.class.getName(), article.getComponent().getClassName());
        // The article row opens the common web screen on article 2.
        assertEquals(backend.baseUrl() + "/baike/2.html", article.getStringExtra("key_target_url"));
    }

    @Test
    public void moreListsTheArticlesOfTheSection() throws Exception {
        loginAs("13800000052", "secret2", "bob");
        MelteLixMainActivity main = Robolectric.buildActivity(MelteLixMainActivity.class).setup().get();
        settle(1500);
        // Each section header is checked by title, and only the one titled 一起种 has its more link
        // tapped, so the next started activity belongs to that section.
        for (View header : all(main.getWindow().getDecorView(), InfoHeaderView.class)) {
            if (((TextView) header.findViewById(R.id.tv_title)).getText().toString().equals("一起种")) {
                header.findViewById(R.id.tv_info_more).performClick();
            }
        }
        Intent more = shadowOf(main).getNextStartedActivity();
        assertEquals("一起种", more.getStringExtra("key_type_name"));
        InformationMoreActivity list = Robolectric.buildActivity(InformationMoreActivity.class, more).setup().get();
        settle(1000);
        // The section screen shows only its title and its one article.
        assertEquals("一起种\n一起种薄荷\n", texts(list));
        find(list.getWindow().getDecorView(), ArticleTopicView.class).performClick();
        settle(300);
        Intent article = shadowOf(list).getNextStartedActivity();
        // Articles of this section open in a different web screen from the news article, here with
        // article 3's URL.
        assertEquals(PlantTogetherCordovaActivity.class.getName(), article.getComponent().getClassName());
        assertEquals(backend.baseUrl() + "/baike/3.html", article.getStringExtra("key_target_url"));
    }
}
