/*
 * Search bar for finding a message receiver by nickname; editor actions go to
 * SearchEditorActionListener. searchInput trims the text and shows a hint for blank input.
 * Otherwise it passes the text to searchListener, or shows a debug toast when none is set.
 */
package com.nd.meltelix.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.nd.meltelix.R;
import com.nd.meltelix.util.ViewUtil;

public class PrivateMessageUserSearchBar extends RelativeLayout {

	EditText searchEdit;
	SearchCallback searchListener;

	public PrivateMessageUserSearchBar(Context context) {
		super(context);

		initViews(context);
	}

	public PrivateMessageUserSearchBar(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);

		initViews(context);
	}

	public PrivateMessageUserSearchBar(Context context, AttributeSet attributeSet, int defStyle) {
		super(context, attributeSet, defStyle);

		initViews(context);
	}

	private void initViews(Context context) {
		final View rootView = LayoutInflater.from(context).inflate(R.layout.listitem_private_message_user_search_bar, this, true);

		this.searchEdit = (EditText) rootView.findViewById(R.id.content);
		this.searchEdit.setOnEditorActionListener(new SearchEditorActionListener(this));

		// The keyboard is requested as soon as the bar is built, inside the constructor.
		ViewUtil.showKeyboard(getContext(), searchEdit);
	}

	static void searchInput(PrivateMessageUserSearchBar bar) {
		String text = bar.searchEdit.getText().toString().trim();
		if (TextUtils.isEmpty(text)) {
			Toast.makeText(bar.getContext(), R.string.hint_please_input_receiver_nickname, Toast.LENGTH_SHORT).show();
		} else {
			// Unlike the message sender, this writes the trimmed text back and keeps it, so "
			// rose " becomes "rose" in the box.
			bar.searchEdit.setText(text);
			if (bar.searchListener != null) {
				bar.searchListener.onSearch(text);
			} else {
				Toast.makeText(bar.getContext(), "搜索-->>" + text, Toast.LENGTH_SHORT).show();
			}
		}
	}

	public final void setSearchListener(SearchCallback listener) {
		this.searchListener = listener;
	}
}
