/*
 * Search entry screen shared by three kinds of search, chosen by the Intent's "type" extra: 1 for
 * posts, 2 for users, 3 for free shares. The type decides the input hint, which stored history
 * list fills the suggestion list, and, in doSearch, which history is updated and which result
 * screen opens. The static search method lets other classes in the package reach the private
 * doSearch.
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

public class HomePageSearchBarActivity extends BaseMobclickActivity {

	EditText searchEdit;
	private View bottomView;
	private ListView listView;
	private ContentItemAdapter adapter;
	/**
	 * Starts as an empty list and is replaced by the stored history for the type. That same list
	 * object is passed to the add-history calls.
	 */
	List<String> history;
	/**
	 * Any value other than 1, 2 or 3 leaves the default hint and loads no history. A search then
	 * opens no result screen and just closes this one.
	 */
	private int type = 1; 

	static boolean search(HomePageSearchBarActivity activity, String keyword) {
		return activity.doSearch(keyword);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home_page_search);
		type = getIntent().getIntExtra("type", 1);

		searchEdit = (EditText) findViewById(R.id.et);
		bottomView = findViewById(R.id.bottom_view);

		
		type = type;
		if(type==1){
			searchEdit.setHint(R.string.search_post_hint);
		}else if(type==2){
			searchEdit.setHint(R.string.search_user_hint);
		}else if(type==3){
			searchEdit.setHint(R.string.search_free_share_hint);
		}
		// The keyboard is raised at once so the user can type without tapping the field.
		ViewUtil.showKeyboard(this, searchEdit);

		
		listView = (ListView) findViewById(R.id.listview);
		adapter = new ContentItemAdapter(this, this);
		history = new ArrayList<String>();
		listView.setAdapter(adapter);

		findViewById(R.id.cancel).setOnClickListener(new SearchBarClearListener(this));
		
		findViewById(R.id.search_icon).setOnClickListener(new SearchBarSubmitListener(this));
		
		bottomView.setOnClickListener(new SearchBarBackListener(this));
		
		listView.setOnItemClickListener(new HomeSearchItemClickListener(this));

		searchEdit.setOnEditorActionListener(new HomeSearchEditorActionListener(this));
		
		if (type==1) {
			history = UserSessionManager.INSTANCE.getSearchHistory().getPostHistory();
		}else if(type==2){
			history = UserSessionManager.INSTANCE.getSearchHistory().getUserHistory();
		}else if(type==3){
			history = UserSessionManager.INSTANCE.getSearchHistory().getFreeShareHistory();
		}
		
		// The adapter keeps its initial empty state unless the stored history is non-null and
		// non-empty.
		if (history != null && history.size() > 0) {
			adapter.setItems(history);
			adapter.notifyDataSetChanged();
		}
		
		// Each background change sits in its own try block, so a missing view or background skips
		// only that step.
		try {
			View top = findViewById(R.id.top_rl);
			top.setBackgroundColor(Color.WHITE);
			top.getBackground().setAlpha(255);
		}catch(Exception e){
			
		}
		
		try {
			View top = findViewById(R.id.listview);
			top.setBackgroundColor(Color.WHITE);
			top.getBackground().setAlpha(255);
		}catch(Exception e){
			
		}

	}

	/**
	 * Returns false only when there is no network. An empty keyword clears the field, shows a
	 * toast, returns true and keeps the screen open.
	 */
	private boolean doSearch(String keyword) {

		boolean can = true;
		if (!ViewUtil.checkNetwork(activity)) {
			can = false;
		} else if (TextUtils.isEmpty(keyword)) {
			searchEdit.setText("");
			ViewUtil.showToastResource(activity, R.drawable.icon_toast, R.string.please_input_search_text);
		} else {
			
			// The keyword is added to the history for the current type before the matching result
			// screen is started.
			if(type==1){
				UserSessionManager.INSTANCE.getSearchHistory().addPostHistory(history, keyword);
				Intent intent = new Intent(activity, PostSearchActivity.class);
				intent.putExtra("search_text", keyword);
				activity.startActivity(intent);
			}else if(type==2){
				UserSessionManager.INSTANCE.getSearchHistory().addUserHistory(history, keyword);
				Intent intent = new Intent(activity, UserSearchActivity.class);
				// Only the user search also passes a title resource to its result screen.
				intent.putExtra("title_res_id", R.string.search_result);
				intent.putExtra("search_text", keyword);
				activity.startActivity(intent);
			}else if(type==3){
				UserSessionManager.INSTANCE.getSearchHistory().addFreeShareHistory(history, keyword);
				Intent intent = new Intent(activity, FreeShareSearchActivity.class);
				intent.putExtra("search_text", keyword);
				activity.startActivity(intent);
			}
			// Finishes after any non-empty search while the network is available, even for an
			// unrecognised type.
			finish();

		}
		return can;

	}
	
	
	

}
