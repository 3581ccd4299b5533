/*
 * Starts a search from the home page search bar. The trimmed query is read from the bar's edit
 * text and routed by the static search mode to the post or the user result screen.
 */
package com.nd.meltelix.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;

import com.nd.meltelix.R;
import com.nd.meltelix.activity.PostSearchActivity;
import com.nd.meltelix.activity.UserSearchActivity;
import com.nd.meltelix.util.ViewUtil;

final class HomePageSearchClickListener implements OnClickListener
{
	private final Context context;
	private HomePageSearchBar searchBar;
	
	HomePageSearchClickListener(HomePageSearchBar searchBar, Context context) {
		this.searchBar = searchBar;
		this.context = context;
	}

	@Override
	public final void onClick(View v) {
		String searchText = searchBar.searchEditText.getText().toString().trim();
		// Whitespace-only input is cleared from the field and a toast asks for text; the cast
		// requires the context to be an Activity.
		if(TextUtils.isEmpty(searchText)) {
			searchBar.searchEditText.setText("");
			ViewUtil.showToastResource((Activity)context, R.drawable.icon_toast, R.string.please_input_search_text);
			return;
		}
		if(HomePageSearchBar.searchMode == SearchType.SEARCH_POST) {
			Intent intent = new Intent(context, PostSearchActivity.class);
			intent.putExtra("search_text", searchText);
			context.startActivity(intent);
		} else {
			// Any other mode value starts nothing.
			if(HomePageSearchBar.searchMode == SearchType.SEARCH_USER) {
				Intent intent = new Intent(context, UserSearchActivity.class);
				// Only the user result screen also receives a title resource id.
				intent.putExtra("title_res_id", R.string.search_result);
				intent.putExtra("search_text", searchText);
				context.startActivity(intent);
			}
		}
	}
}
