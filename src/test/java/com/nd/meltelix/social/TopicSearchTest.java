/*
 * Goes from the title bar of the topics tab to the search bar, then to the results screen. It
 * checks the matches, and that the keyword comes back as history which searches again when
 * clicked. A second test shows that a blank keyword gets a prompt and starts nothing.
 */
package com.nd.meltelix.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.nd.meltelix.JobTestBase;
import com.nd.meltelix.R;
import com.nd.meltelix.activity.LabelSearchActivity;
import com.nd.meltelix.activity.LabelSearchBarActivity;
import com.nd.meltelix.activity.MelteLixMainActivity;
import com.nd.meltelix.view.LabelItemView;
import com.nd.meltelix.view.LabelTitleBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Job: searching topics (LabelSearchBarActivity, LabelSearchActivity). */
public class TopicSearchTest extends JobTestBase {

    @Test
    public void searchListsTheMatchingTopicsAndTheKeywordComesBackAsHistory() throws Exception {
        long me = loginAs("13800001321", "secret1", "小明");
        backend.addPost(me, "阳台种了番茄", 0, "阳台种菜");

        MelteLixMainActivity main = Screens.topicsTab();
        // The topics tab's title bar starts the search bar activity.
        shown(main.getWindow().getDecorView(), LabelTitleBar.class).get(0).performClick();
        LabelSearchBarActivity bar = Screens.next(main, LabelSearchBarActivity.class);
        ((EditText) bar.findViewById(R.id.et)).setText("阳台");
        // Searching finishes the bar and starts the results screen. Exactly two topic rows must
        // match, and this test seeds only one of them.
        bar.findViewById(R.id.search_icon).performClick();
        assertTrue(bar.isFinishing());
        LabelSearchActivity results = Screens.next(bar, LabelSearchActivity.class);
        Screens.row(results, LabelItemView.class, "阳台花园");
        Screens.row(results, LabelItemView.class, "阳台种菜");
        assertEquals(2, shown(results.getWindow().getDecorView(), LabelItemView.class).size());

        // Reopening the bar shows the last keyword as the first history row. Clicking it starts a
        // search with that keyword under "search_text".
        shown(main.getWindow().getDecorView(), LabelTitleBar.class).get(0).performClick();
        bar = Screens.next(main, LabelSearchBarActivity.class);
        ListView history = (ListView) bar.findViewById(R.id.listview);
        assertEquals("阳台", ((TextView) history.getChildAt(0).findViewById(R.id.content)).getText().toString());
        shadowOf(history).performItemClick(0);
        assertEquals("阳台", shadowOf(bar).getNextStartedActivity().getStringExtra("search_text"));
    }

    @Test
    public void aBlankKeywordAsksForTextAndStaysOnTheSearchBar() throws Exception {
        // This test is built without a login. Whitespace-only input counts as blank, and the toast
        // uses a custom view, so its text is read from the tip view.
        LabelSearchBarActivity bar = Robolectric.buildActivity(LabelSearchBarActivity.class).setup().get();
        ((EditText) bar.findViewById(R.id.et)).setText("   ");
        bar.findViewById(R.id.search_icon).performClick();
        TextView tip = (TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tip);
        assertEquals(bar.getString(R.string.please_input_search_text), tip.getText().toString());
        assertNull(shadowOf(bar).getNextStartedActivity());
        assertFalse(bar.isFinishing());
    }
}
