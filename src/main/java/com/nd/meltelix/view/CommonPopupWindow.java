/*
 * Popup window with four constructors, each choosing the content view it shows: a user info panel,
 * a delete-tag view, a picture action view or a comment menu. Every content view gets a dismiss
 * listener that wraps this window, so the content can close the popup it sits in. All four set a
 * background and make the window focusable. The three context-based constructors also span the
 * full width, use the translucent resource color and use the bottom animation style.
 */
package com.nd.meltelix.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.nd.meltelix.R;
import com.nd.meltelix.data.structure.UserInfo;

public class CommonPopupWindow extends PopupWindow {

	@SuppressWarnings("deprecation")
	public CommonPopupWindow(Activity context, UserInfo userInfo) {
		// Built without a Context and sized to wrap content both ways; unlike the other
		// constructors, it sets no animation style.
		super(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

		View view = new PopupContentView(context, userInfo, new DialogDismissListener(this));
		// 设置弹出窗体的View
		setContentView(view);
		// 设置弹出窗体的背景
		setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// 设置弹出窗体可点击
		setFocusable(true);

	}

	public CommonPopupWindow(Context context, ActionCallback callback) {
		super(context);
		// 设置弹出窗体的View

		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setContentView(new DeleteTagView(context, new DismissForwarder(this), callback));

		// 设置弹出窗体的背景
		setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.translucent_clr)));
		// 设置弹出窗体可点击
		setFocusable(true);
		// 设置弹出窗体动画效果
		setAnimationStyle(R.style.anim_bottom);

	}

	public CommonPopupWindow(Context context, ActionCallback callback, String desc) {
		super(context);
		// 设置弹出窗体的View

		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setContentView(new PictureActionView(context, new PopupDismissListener(this), callback, desc));

		// 设置弹出窗体的背景
		setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.translucent_clr)));
		// 设置弹出窗体可点击
		setFocusable(true);
		// 设置弹出窗体动画效果
		setAnimationStyle(R.style.anim_bottom);

	}

	public CommonPopupWindow(Context context, CommentMenuCallback callback) {
		super(context);
		// 设置弹出窗体的View

		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		// Only the comment menu fills the full height as well as the width.
		setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		setContentView(new CommentMenuView(context, new DismissDelegateListener(this), callback));

		// 设置弹出窗体的背景
		setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.translucent_clr)));
		// 设置弹出窗体可点击
		setFocusable(true);
		// 设置弹出窗体动画效果
		setAnimationStyle(R.style.anim_bottom);

	}

}
