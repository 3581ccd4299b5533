/*
 * Checks points through screens: the logged-in user's homepage reads the total the backend holds,
 * and the points icon on the main screen opens the exchange page only for a logged-in user.
 * pointsShown builds that homepage from the session's user info each time it is called, so it
 * shows the total at that moment.
 */
package com.nd.meltelix.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import com.nd.meltelix.R;
import com.nd.meltelix.activity.CommonCordovaActivity;
import com.nd.meltelix.activity.MelteLixMainActivity;
import com.nd.meltelix.activity.OtherHomepageActivity;
import com.nd.meltelix.activity.OtherHomepageActivityEx;
import com.nd.meltelix.data.UserSessionManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Points: added on events (log-in, visiting another user), read on the homepage, and the exchange page. */
public class PointsTest extends ShareTestBase {

    /** My homepage's texts once it shows the points expected. */
    private static String pointsShown(String expected) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtherHomepageActivity.class)
                .putExtra("user_info", UserSessionManager.INSTANCE.getUserInfo());
        Activity home = Robolectric.buildActivity(OtherHomepageActivity.class, intent).setup().get();
        // Matching the whole line keeps "5花粉" from matching inside "25花粉".
        waitFor(() -> texts(home).contains("\n" + expected + "\n"));
        return texts(home);
    }

    @Test
    public void loginAndVisitingAnotherUserAddPointsThatTheHomepageReads() throws Exception {
        long carol = backend.addUser("13800000083", "pw3", "Carol");
        loginAs("13800000081", "pw1", "Alice");
        settle(500);
        // Logging in alone gives 5 points.
        String shown = pointsShown("5花粉");
        assertTrue(shown, shown.contains("\n5花粉\n") && shown.contains("LV1"));

        Intent visit = new Intent(RuntimeEnvironment.getApplication(), OtherHomepageActivityEx.class).putExtra("user_id", carol);
        // Opening Carol's homepage is the visit; the total rising from 5 to 25 means the visit
        // earned 20.
        Robolectric.buildActivity(OtherHomepageActivityEx.class, visit).setup();
        settle(1000);
        shown = pointsShown("25花粉");
        assertTrue(shown, shown.contains("\n25花粉\n"));
    }

    @Test
    public void scoreMarketIconOpensTheExchangePageOnceLoggedIn() throws Exception {
        MelteLixMainActivity main = Robolectric.buildActivity(MelteLixMainActivity.class).setup().get();
        settle(1500);
        main.findViewById(R.id.iv_score_market_signpost).performClick();
        // Without a session, the icon asks the user to log in through a dialog and starts nothing.
        waitFor(() -> ShadowAlertDialog.getLatestDialog() != null);
        AlertDialog prompt = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertEquals(main.getString(R.string.confirm_go_login_now), shadowOf(prompt).getMessage().toString());
        assertNull(shadowOf(main).getNextStartedActivity());
        prompt.dismiss();

        // Logging in on the same main screen makes the next tap open the page.
        long alice = loginAs("13800000082", "pw1", "Alice");
        settle(600);
        main.findViewById(R.id.iv_score_market_signpost).performClick();
        settle(300);
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(CommonCordovaActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(main.getString(R.string.url_integral_exchange), page.getStringExtra("key_target_url"));
        assertTrue(page.getBooleanExtra("key_auto_append_uid_token", false));
    }
}
