/*
 * Builds the comment picture menu from a layout and wires its four tappable views to listeners
 * that share one dismiss listener. Take-photo and album dismiss and then call the callback held
 * here; cancel and other only dismiss.
 */
package com.nd.meltelix.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.nd.meltelix.R;

public final class CommentMenuView extends RelativeLayout {

	/**
	 * Package-visible so the take-photo and album listeners can read it. When it is null, those
	 * two taps are ignored.
	 */
	CommentMenuCallback callback;

	public CommentMenuView(Context context, PopupWindow.OnDismissListener dismissListener,
			CommentMenuCallback callback) {
		super(context);
		this.callback = callback;

		View contentView = LayoutInflater.from(context).inflate(
				R.layout.view_select_comment, this, true);

		contentView.findViewById(R.id.take_pictures_immediately).setOnClickListener(
				new TakePictureClickListener2(this, dismissListener));
		contentView.findViewById(R.id.choose_from_album).setOnClickListener(
				new ChooseAlbumClickListener(this, dismissListener));
		contentView.findViewById(R.id.cancel).setOnClickListener(
				new CommentMenuCancelListener(this, dismissListener));
		contentView.findViewById(R.id.other).setOnClickListener(
				new CommentMenuOtherListener(this, dismissListener));
	}

}
