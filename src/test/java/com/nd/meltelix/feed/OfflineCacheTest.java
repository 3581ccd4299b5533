/*
 * Checks that the home recommendation list reuses a stored copy of its data. A backend change does
 * not show when the screen is reopened, nor on a pull-down while offline. It appears only after a
 * pull-down once the network is back. The last check opens the app's SQLite file directly to
 * confirm that the stored section text does not hold the article title as plain text.
 */
package com.nd.meltelix.feed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.view.ViewPager;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nd.meltelix.R;
import com.nd.meltelix.activity.MelteLixMainActivity;
import com.nd.meltelix.util.ViewUtil;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class OfflineCacheTest extends FeedTestBase {

    /**
     * Builds a fresh main screen and answers the pull-to-refresh list on pager page 0, the home
     * page.
     */
    private static PullToRefreshListView openHome() throws Exception {
        MelteLixMainActivity main = Robolectric.buildActivity(MelteLixMainActivity.class).setup().get();
        settle(1500);
        return (PullToRefreshListView) ((ViewPager) main.findViewById(R.id.pager)).getChildAt(0).findViewById(R.id.iv);
    }

    /**
     * Expected schedule runs: MARKED_FIRST is the order once markScheme takes effect and
     * PLAIN_ORDER the one before. Matching a whole run checks the order as well as the content.
     */
    private static final String MARKED_FIRST = "【绿萝】绿萝水培方案\n2015-03-09\n花园小助手\n【月季】月季四季养护方案\n";
    private static final String PLAIN_ORDER = "【月季】月季四季养护方案\n2015-03-01\n花园小助手\n【静夜】多肉度夏方案\n";

    @Test
    public void homeReadsItsEncodedStoredCopyWithinTheHourAndWithoutNetwork() throws Exception {
        long me = loginAs("13800000131", "secret1", "alice");
        PullToRefreshListView home = openHome();
        assertTrue(rowTexts(home.getRefreshableView()), rowTexts(home.getRefreshableView()).contains(PLAIN_ORDER));

        // The backend schedule changes after the first load, yet the reopened screen must still
        // show PLAIN_ORDER, served from the stored copy.
        backend.markScheme(me, 3);
        home = openHome();
        String rows = rowTexts(home.getRefreshableView());
        assertTrue(rows, rows.contains("城市阳台种菜渐成风尚\n") && rows.contains(PLAIN_ORDER));

        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = network.getActiveNetworkInfo();
        // With no active network info the app sees no connection, so the pull-down must keep the
        // stored rows. The saved online value is put back below.
        shadowOf(network).setActiveNetworkInfo(null);
        pullDown(home);
        settle(1000);
        rows = rowTexts(home.getRefreshableView());
        assertTrue(rows, rows.contains("城市阳台种菜渐成风尚\n") && rows.contains(PLAIN_ORDER));

        shadowOf(network).setActiveNetworkInfo(online);
        pullDown(home);
        settle(1000);
        rows = rowTexts(home.getRefreshableView());
        // Back online, the refresh fetches the marked schedule, so MARKED_FIRST replaces the old
        // order.
        assertTrue(rows, rows.contains(MARKED_FIRST));

        File file = new File(ViewUtil.getSubDir(RuntimeEnvironment.getApplication(), "database-files"), "meltelix.db");
        SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        // Reads the stored row for the news section by its type name, opened read-only beside the
        // app's own connection.
        Cursor stored = db.rawQuery("SELECT _data FROM t_Baike_Page WHERE _type_name = ?", new String[] { "资讯" });
        assertTrue(stored.moveToFirst());
        assertFalse(stored.getString(0).contains("城市阳台种菜渐成风尚"));
        stored.close();
        db.close();
    }
}
