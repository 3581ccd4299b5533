/*
 * Covers the search bar screen shared by three entry points: the discovery tab's bar searches
 * posts, the mine tab's add button searches users, and the free share list searches shares. search
 * types a keyword into the bar screen and answers the intent it starts. results checks that the
 * intent targets the expected screen, builds that screen and returns its text. The discovery test
 * also checks the empty-keyword toast, and that a past keyword is listed and can be searched
 * again.
 */
package com.nd.meltelix.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TabWidget;

import com.nd.meltelix.R;
import com.nd.meltelix.activity.FreeShareSearchActivity;
import com.nd.meltelix.activity.FreeShareWaterfallPostListActivity;
import com.nd.meltelix.activity.HomePageSearchBarActivity;
import com.nd.meltelix.activity.MelteLixMainActivity;
import com.nd.meltelix.activity.PostSearchActivity;
import com.nd.meltelix.activity.UserSearchActivity;
import com.nd.meltelix.view.SearchBarView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class SearchTest extends FeedTestBase {

    /** Types the keyword into the search screen and taps search; answers the screen it opens. */
    private static Intent search(Intent bar, String keyword) {
        HomePageSearchBarActivity screen = Robolectric.buildActivity(HomePageSearchBarActivity.class, bar).setup().get();
        ((EditText) screen.findViewById(R.id.et)).setText(keyword);
        screen.findViewById(R.id.search_icon).performClick();
        return shadowOf(screen).getNextStartedActivity();
    }

    private static <T extends Activity> String results(Class<T> screen, Intent intent) throws Exception {
        // The class check comes before the build, so an intent to the wrong screen fails as a
        // plain name mismatch.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle(1000);
        return texts(activity);
    }

    @Test
    public void searchPostsFromTheDiscoveryBarAndAgainFromHistory() throws Exception {
        long bob = backend.addUser("13800000111", "secret1", "bob");
        backend.addPost(bob, "basil on the balcony", 0);
        backend.addPost(bob, "roses in May", 0);
        backend.addPost(bob, "more basil", 0);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), MelteLixMainActivity.class)
                .putExtra("key_current_tab", "discovery");
        MelteLixMainActivity main = Robolectric.buildActivity(MelteLixMainActivity.class, start).setup().get();
        find(main.getWindow().getDecorView(), SearchBarView.class).performClick();
        Intent bar = shadowOf(main).getNextStartedActivity();

        // An empty keyword starts nothing, so the next started activity is null and a toast asks
        // for input.
        assertNull(search(bar, ""));
        assertEquals("请输入搜索内容", toast());

        String found = results(PostSearchActivity.class, search(bar, "basil"));
        // Both basil posts are listed newest first and the roses post is left out. Each row shows
        // the poster, time, follow button, text and two zero counts.
        assertEquals("搜索结果\nbob\n刚刚\n+关注\nmore basil\n0\n0\nbob\n刚刚\n+关注\nbasil on the balcony\n0\n0\n", found);

        // A second bar screen built from the same intent lists the earlier keyword as history, so
        // the history outlives the first screen.
        HomePageSearchBarActivity again = Robolectric.buildActivity(HomePageSearchBarActivity.class, bar).setup().get();
        assertEquals("取消\n搜索\nbasil\n", texts(again));
        ListView history = (ListView) again.findViewById(R.id.listview);
        // Tapping the history row starts the search again, with that keyword in search_text.
        history.performItemClick(history.getChildAt(0), 0, 0);
        assertEquals("basil", shadowOf(again).getNextStartedActivity().getStringExtra("search_text"));
    }

    @Test
    public void searchUsersFromMine() throws Exception {
        backend.addUser("13800000112", "secret2", "tomato fan");
        backend.addUser("13800000113", "secret3", "rose fan");
        loginAs("13800000114", "secret4", "alice");
        MelteLixMainActivity main = Robolectric.buildActivity(MelteLixMainActivity.class).setup().get();
        ((TabWidget) main.findViewById(android.R.id.tabs)).getChildAt(4).performClick();
        settle(500);
        main.findViewById(R.id.top_add_rl).performClick();
        Intent bar = shadowOf(main).getNextStartedActivity();
        // The type extra tells the bar screen what to search: 2 here and 3 for free shares below.
        assertEquals(2, bar.getIntExtra("type", 0));

        // Only the user whose name contains tomato is found, and the signed-in searcher is not
        // listed.
        assertEquals("搜索结果\ntomato fan\n", results(UserSearchActivity.class, search(bar, "tomato")));
    }

    @Test
    public void searchFreeSharesFromTheFreeShareList() throws Exception {
        long bob = backend.addUser("13800000115", "secret5", "bob");
        signIn("13800000115", "secret5");
        // The user id and token travel inside the request body of the RPC call, and call gets 0 in
        // place of a user.
        String share = "{\"request\":{\"user_id\":" + bob + ",\"token\":\"" + backend.token(bob)
                + "\"},\"method\":\"share/add\",\"params\":{\"title\":\"%s\",\"count\":1,\"content\":\"%s\"}}";
        call("POST", "/flower/rpc", 0, String.format(share, "seeds", "free tomato seeds"));
        call("POST", "/flower/rpc", 0, String.format(share, "pots", "two clay pots"));
        loginAs("13800000116", "secret6", "alice");
        FreeShareWaterfallPostListActivity list = Robolectric.buildActivity(FreeShareWaterfallPostListActivity.class).setup().get();
        settle(1000);
        find(list.getWindow().getDecorView(), SearchBarView.class).performClick();
        Intent bar = shadowOf(list).getNextStartedActivity();
        assertEquals(3, bar.getIntExtra("type", 0));

        String found = results(FreeShareSearchActivity.class, search(bar, "tomato"));
        // Only the share whose content mentions tomato may appear, and the clay pots share must
        // not.
        assertTrue(found, found.contains("free tomato seeds") && !found.contains("clay pots"));
    }
}
