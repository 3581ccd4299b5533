/*
 * Drives search from the free-share list: the list's search bar opens the search screen, the
 * keyword box is submitted through the editor's search action, and a non-blank keyword starts the
 * results screen. Three shares are seeded; two of them contain the keyword, one of those only in
 * its content.
 */
package com.nd.meltelix.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.nd.meltelix.R;
import com.nd.meltelix.activity.FreeShareSearchActivity;
import com.nd.meltelix.activity.FreeShareWaterfallPostListActivity;
import com.nd.meltelix.activity.HomePageSearchBarActivity;
import com.nd.meltelix.view.SearchBarView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Searching free shares from the list's search bar. */
public class FreeShareSearchTest extends ShareTestBase {

    @Test
    public void searchBarFindsTheSharesWithTheKeyword() throws Exception {
        long alice = backend.addUser("13800000071", "pw1", "Alice");
        backend.addShare(alice, "多肉一盆", "送多肉，自取", 2, 1);
        backend.addShare(alice, "兰花", "送兰花，附赠多肉小苗", 2, 1);
        backend.addShare(alice, "绿萝", "送绿萝扦插苗", 2, 1);
        loginAs("13800000072", "pw2", "Bob");

        FreeShareWaterfallPostListActivity list = Robolectric.buildActivity(FreeShareWaterfallPostListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FreeShareWaterfallPostListActivity.class)).setup().get();
        settle(1000);
        // The search bar is the first child of the view that holds R.id.sgv.
        SearchBarView bar = (SearchBarView) ((android.view.ViewGroup) list.findViewById(R.id.sgv).getParent()).getChildAt(0);
        bar.performClick();
        HomePageSearchBarActivity search = next(list, HomePageSearchBarActivity.class);
        EditText keyword = (EditText) search.findViewById(R.id.et);
        assertEquals(search.getString(R.string.search_free_share_hint), keyword.getHint().toString());

        // A keyword of only spaces counts as empty: a toast asks for text and no screen is
        // started.
        keyword.setText("  ");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(search.getString(R.string.please_input_search_text), toast());
        assertNull(shadowOf(search).getNextStartedActivity());

        keyword.setText("多肉");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        FreeShareSearchActivity results = next(search, FreeShareSearchActivity.class);
        waitFor(() -> texts(results).contains("送兰花"));
        String shown = texts(results);
        // The orchid share matches only by its content, so search covers more than titles.
        assertTrue(shown, shown.contains("送多肉，自取") && shown.contains("送兰花，附赠多肉小苗"));
        assertFalse(shown, shown.contains("送绿萝"));
        // Starting the results screen closes the search screen.
        assertTrue(search.isFinishing());
    }
}
