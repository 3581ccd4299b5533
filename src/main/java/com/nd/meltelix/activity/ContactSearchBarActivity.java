/*
 * Search bar screen that lists saved contact search history under a text field. The listeners
 * wired in onCreate reach search through doSearch. A non-empty query is recorded in the history,
 * handed to ContactSearchActivity as "search_text", and then this screen finishes. The history
 * list starts empty and is replaced by the stored history when there is any.
 */
package com.nd.meltelix.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.nd.meltelix.R;
import com.nd.meltelix.data.UserSessionManager;
import com.nd.meltelix.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public class ContactSearchBarActivity extends BaseMobclickActivity {
	EditText searchInput;
	private ListView historyList;
	List<String> history;
	private ContactListAdapter historyAdapter;
	private View bottomView;

	/**
	 * Returns true only when the text was empty and the prompt toast was shown.
	 */
	static boolean doSearch(ContactSearchBarActivity activity, String searchText) {
		return activity.search(searchText);
	}

	private boolean search(String searchText) {
		boolean error = false;
		// When checkNetwork fails nothing happens here and false is returned, the same result as
		// after a successful search.
		if (ViewUtil.checkNetwork(activity)) {
			if (TextUtils.isEmpty(searchText)) {
				// Clears the field so whitespace or leftover input does not stay after an empty
				// query.
				searchInput.setText("");
				ViewUtil.showToastResource(activity,
						R.drawable.icon_toast, R.string.please_input_search_text);
				error = true;
			} else {
				UserSessionManager.INSTANCE.getSearchHistory().addContactHistory(
						history, searchText);

				Intent intent = new Intent(activity, ContactSearchActivity.class);
				intent.putExtra("search_text", searchText);
				startActivity(intent);
				// Finishing here means going back from the results screen skips this search bar.
				finish();
			}
		}
		return error;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_label_search);
		searchInput = (EditText) findViewById(R.id.et);
		bottomView = findViewById(R.id.bottom_view);
		searchInput.setHint("搜索");
		ViewUtil.showKeyboard(this, searchInput);
		historyList = (ListView) findViewById(R.id.listview);
		historyAdapter = new ContactListAdapter(this, this);
		// Set before any listener can use it; the stored history read below may replace it.
		history = new ArrayList<String>();
		historyList.setAdapter(historyAdapter);
		findViewById(R.id.cancel).setOnClickListener(
				new ClearSearchBarListener(this));
		findViewById(R.id.search_icon).setOnClickListener(
				new SearchSubmitListener(this));
		bottomView.setOnClickListener(new CancelSearchListener(this));
		historyList.setOnItemClickListener(new ContactItemClickListener(this));
		searchInput.setOnEditorActionListener(new ContactEditorActionListener(this));
		history = UserSessionManager.INSTANCE.getSearchHistory().getContactHistory();
		// The adapter gets items only when stored history exists and is not empty.
		if (history != null && history.size() > 0) {
			historyAdapter.setItems(history);
			historyAdapter.notifyDataSetChanged();
		}
		// Any failure in styling the background, such as a missing view, is swallowed so the
		// screen still opens.
		try {
			View topView = findViewById(R.id.top_rl);
			topView.setBackgroundColor(Color.WHITE);
			topView.getBackground().setAlpha(255);
		} catch (Exception e) {
		}
		try {
			View topView = findViewById(R.id.listview);
			topView.setBackgroundColor(Color.WHITE);
			topView.getBackground().setAlpha(255);
		} catch (Exception e) {
		}
	}
}
