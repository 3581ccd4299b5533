/*
 * LinearLayout used as the content of three kinds of popup: a homepage menu with black and shield
 * rows, an empty-content notice with an optional poster and up to two tip lines, and a record
 * dialog with a title, a message, cancel and confirm. The public constructors build the first two
 * kinds. The dialog form is reached only through showRecordDialog, which creates the AlertDialog
 * and a DialogButtonHandler and passes that handler to the content's close and confirm listeners.
 * Integer.MIN_VALUE is the marker that hides a tip line.
 */
package com.nd.meltelix.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.meltelix.R;
import com.nd.meltelix.base.dialog.BaseStore;
import com.nd.meltelix.data.structure.UserInfo;
import com.nd.meltelix.util.AppUtils;

public class PopupContentView extends LinearLayout {
	
	public PopupContentView(Activity activity, UserInfo userInfo, OnClickListener listener) { // 首页popup
		super(activity);
		this.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 
				LinearLayout.LayoutParams.WRAP_CONTENT));
		this.setBackgroundResource(R.drawable.bg_homepage_popup);
		this.setOrientation(VERTICAL);
		LayoutInflater inflater = LayoutInflater.from(activity);
		View view = inflater.inflate(R.layout.view_homepage_popup, this, true);
		// Both rows share this one listener, which is built with the activity and the user data.
		UserActionClickListener l = new UserActionClickListener(this, listener, activity, userInfo);
		boolean isBlack = AppUtils.isSecondState(userInfo.getBlackFlag());
		boolean isShield = AppUtils.isFirstState(userInfo.getShieldFlag());
		TextView black = (TextView) view.findViewById(R.id.black);
		black.setText(isBlack ? R.string.homepage_popup_not_black : 
			R.string.homepage_popup_has_black);
		black.setOnClickListener(l);
		TextView shield = (TextView) view.findViewById(R.id.shield);
		shield.setText(isShield ? R.string.homepage_popup_not_shield : 
			R.string.homepage_popup_has_shield);
		shield.setOnClickListener(l);
	}

	public PopupContentView(final Context context) { // 无内容提醒
		super(context);
		// Passing Integer.MIN_VALUE for both tips hides both lines and adds no poster.
		addNoContentView(context, null, Integer.MIN_VALUE, Integer.MIN_VALUE);
	}
	
	public PopupContentView(Context context, View poster, int tip1, int tip2) { // 无内容提醒
		super(context);
		addNoContentView(context, poster, tip1, tip2);
	}
	
	private PopupContentView(Context context, String title, String content, DialogButtonListener listener) {
		super(context);
		LayoutInflater inflater = LayoutInflater.from(context);
		View v = inflater.inflate(R.layout.view_garden_record_dlg, this, true); 
		// The close icon and the cancel text share one listener, so both end in onCancel.
		OnClickListener btnListener = new RecordCloseClickListener(this, listener);
		TextView titleView = (TextView) v.findViewById(R.id.tv_title);
		titleView.setText(title);
		v.findViewById(R.id.iv_pop_close).setOnClickListener(btnListener);
		v.findViewById(R.id.tv_pop_cancel).setOnClickListener(btnListener);
		v.findViewById(R.id.tv_pop_ok).setOnClickListener(
				new RecordConfirmClickListener(this, listener));
		AppUtils.setTextIfNotEmpty((TextView) v.findViewById(R.id.tv_pop_msg), content);
	}

	private void addNoContentView(Context context, View poster, int id1, int id2) {
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.fragment_no_content, this, true);
		// The poster is inserted as the first child of the root container, ahead of the tip lines.
		if (poster != null) {
			LinearLayout root = (LinearLayout) this.findViewById(R.id.root);
			root.addView(poster, 0);
		}
		TextView tipView1 = (TextView) view.findViewById(R.id.tip1);
		TextView tipView2 = (TextView) view.findViewById(R.id.tip2);
		setTipText(tipView1, id1);
		setTipText(tipView2, id2);
	}
	
	public static void showRecordDialog(Context context, String title, String msg, BaseStore onConfirm) {
		AlertDialog dialog = new AlertDialog.Builder(context).create();
		DialogButtonListener listener = new DialogButtonHandler(dialog, onConfirm);
		PopupContentView contentView = new PopupContentView(context, title, msg, listener);
		dialog.setView(contentView, 0, 0, 0, 0);
		// Touches outside the dialog do not cancel it, so the user must pick a button or press
		// back.
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}
	
	private static void setTipText(TextView tipView, int id) {
		int v = View.VISIBLE;
		// Example: an id of Integer.MIN_VALUE hides the line without calling setText, since it is
		// not a string resource; any other id is set as text and the line is made visible.
		if (id == Integer.MIN_VALUE) {
			v = View.GONE;
		} else {
			tipView.setText(id);
		}
		tipView.setVisibility(v);
	}
	
}
