/*
 * Shows users matching the text in the "search_text" extra, with the same letter-jump hint as the
 * contact list. loadSearchResults runs on create and on every new intent, and starts a search only
 * when the text differs from the last one searched. ContactSearchCallback receives the results,
 * and ContactSearchAdapter renders userList.
 */
package com.nd.meltelix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.nd.meltelix.R;
import com.nd.meltelix.api.request.SearchUserApi;
import com.nd.meltelix.data.FetchState;
import com.nd.meltelix.data.structure.PaginationUserInfo;
import com.nd.meltelix.view.AToZSlideView;
import com.nd.meltelix.view.CommonHeadLM;
import com.nd.meltelix.view.TextResultCallback;

import java.util.ArrayList;
import java.util.List;

public class ContactSearchActivity extends BaseMobclickActivity implements
		TextResultCallback {

	ContactSearchAdapter adapter;
	TextView letterHint;
	private ListView listView;
	private AToZSlideView letterSlideView;
	private Handler handler = new ContactSearchHandler(this);
	private HideHintRunnable hideHintTask = new HideHintRunnable(this);
	List<PaginationUserInfo> userList = new ArrayList<PaginationUserInfo>();

	/**
	 * The last text sent to the search; null until the first search.
	 */
	private String searchText;

	private void loadSearchResults() {
		String text = getIntent().getStringExtra("search_text");
		// Because the check is on searchText being null, a missing extra makes every call search
		// again.
		if (searchText == null || !searchText.equals(text)) {
			searchText = text;
			FetchState fetchState = new FetchState();
			SearchUserApi.searchUsers(activity, fetchState, searchText,
					new ContactSearchCallback(this));
		}
	}

	@Override
	public final void onResult(String letter) {
		letterHint.setText(letter);
		letterHint.setVisibility(View.VISIBLE);
		handler.removeCallbacks(hideHintTask);
		handler.postDelayed(hideHintTask, 1000);
		// The first entry whose label starts with the letter, ignoring case, is selected; with no
		// match the scroll position stays the same.
		int position = -1;
		for (int i = 0; i < userList.size(); ++i) {
			if (userList.get(i).mPyAlpha != null
					&& userList.get(i).mPyAlpha.toUpperCase().startsWith(
							letter.toUpperCase())) {
				position = i;
				break;
			}
		}
		if (position >= 0) {
			listView.setSelection(position);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_contact_search_result);
		CommonHeadLM head = (CommonHeadLM) findViewById(R.id.head);
		head.setLeftIcon(R.drawable.sl_btn_return);
		head.setLeftClickListener(new FinishClickListener(this));
		head.setTitleText("搜索结果");
		listView = (ListView) findViewById(R.id.lvShow);
		letterHint = (TextView) findViewById(R.id.tvLetter);
		listView.setTextFilterEnabled(true);
		letterHint.setVisibility(View.INVISIBLE);
		letterSlideView = (AToZSlideView) findViewById(R.id.myView);
		letterSlideView.setListener(this);
		adapter = new ContactSearchAdapter(this);
		listView.setAdapter(adapter);
		loadSearchResults();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent is needed so getIntent in loadSearchResults reads the new extra; without it
		// the old text would be compared and no new search would start.
		setIntent(intent);
		loadSearchResults();
	}
}
