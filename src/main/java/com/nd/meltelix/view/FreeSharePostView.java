/*
 * Builds the content of a bottom popup that holds four actions, and gives each action its own
 * click listener that calls the matching callback method. setDismissListener stores a listener
 * that each action listener calls first, to close the popup, before its callback runs. Until it is
 * set, a click only runs the callback. Callers go through the static show method, because the
 * constructor is private.
 */
package com.nd.meltelix.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.nd.meltelix.R;

public final class FreeSharePostView extends RelativeLayout implements DismissListenerHolder {

	/**
	 * Package-private so the action listeners can read it; it stays null until setDismissListener
	 * is called.
	 */
	PopupWindow.OnDismissListener dismissListener;

	private FreeSharePostView(Context context, FreeSharePostCallback callback) {
		super(context);

		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.view_free_share_post, this, true);

		View tvAll = view.findViewById(R.id.tv_all);
		View tvSubmit = view.findViewById(R.id.tv_submit);
		View tvApply = view.findViewById(R.id.tv_apply);
		View tvView = view.findViewById(R.id.tv_view);
		
		tvAll.setOnClickListener(new PostAllClickListener(this, callback));
		tvSubmit.setOnClickListener(new PostSubmitClickListener(this, callback));
		tvApply.setOnClickListener(new PostApplyClickListener(this, callback));
		tvView.setOnClickListener(new PostViewClickListener(this, callback));
	}

	public static void show(Context context, View anchor, FreeSharePostCallback callback) {
		FreeSharePostView contentView = new FreeSharePostView(context, callback);
		BottomPopupWindow.show(context, anchor, contentView);
	}

	@Override
	public final void setDismissListener(PopupWindow.OnDismissListener listener) {
		this.dismissListener = listener;
	}

}
