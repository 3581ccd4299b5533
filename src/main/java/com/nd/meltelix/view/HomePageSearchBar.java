/*
 * Search bar inflated from XML. It picks its hint from the class-wide search mode and opens the
 * keyboard on its input field. Its clear button and search icon get listeners that receive this
 * bar.
 */
package com.nd.meltelix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.nd.meltelix.R;
import com.nd.meltelix.util.ViewUtil;

public class HomePageSearchBar extends RelativeLayout {
	EditText searchEditText;
	
	/**
	 * Static, so one mode is shared by every instance and must be set before a bar is inflated for
	 * its hint to match.
	 */
	static SearchType searchMode = SearchType.SEARCH_POST;	
	public HomePageSearchBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		View rootView = LayoutInflater.from(context).inflate(R.layout.view_home_page_search_bar, this,true);
		searchEditText = (EditText) rootView.findViewById(R.id.et);
		searchMode = searchMode;
		// Only the two modes checked here set a hint; any other value leaves the layout's own
		// hint.
		if (searchMode == SearchType.SEARCH_POST) {
			searchEditText.setHint(R.string.search_post_hint);
		} else if (searchMode == SearchType.SEARCH_USER) {
			searchEditText.setHint(R.string.search_user_hint);
		}
		
		ViewUtil.showKeyboard(getContext(),searchEditText);
		
		View searchClearView = rootView.findViewById(R.id.cancel);
		searchClearView.setOnClickListener(new SearchClearClickListener(this));
		
		
		View searchBtn = rootView.findViewById(R.id.search_icon);
		searchBtn.setOnClickListener(new HomePageSearchClickListener(this,context));
	}
}
