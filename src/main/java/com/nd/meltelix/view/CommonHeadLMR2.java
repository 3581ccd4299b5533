/*
 * Header bar with a left area, a title, two right slots and a bottom divider, all inflated into
 * this layout and kept in fields. Setters change the content, colours, text size, visibility and
 * click handlers of those views after inflation. Right slot 1 shows either its text or its icon,
 * depending on which of setRightText1 and setRightIcon1 ran last; setRightIcon2 likewise hides the
 * second text.
 */
package com.nd.meltelix.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.meltelix.R;

public class CommonHeadLMR2 extends RelativeLayout {
	private View rootView;
	// 左icon
	private ImageView leftIcon = null;
	// 左icon区域
	private View leftArea = null;
	// title
	private TextView titleView;
	// 右区域1
	private View rightArea1 = null;
	// 右icon1
	private ImageView rightIcon1;
	// 右text1
	private TextView rightText1;
	// 右区域2
	private View rightArea2 = null;
	// 右icon2
	private ImageView rightIcon2;
	// 右text2
	private TextView rightText2;
	// 底部灰色分割线
	private View bottomLine;

	public CommonHeadLMR2(Context context) {
		super(context);
		initViews(context);
	}

	public CommonHeadLMR2(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	public CommonHeadLMR2(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews(context);
	}

	/**
	 * 初始化标题视图
	 * 
	 * @param context
	 *            上下文
	 */
	private void initViews(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.common_head_lmr2, this, true);

		// Root container whose background setHeaderBackgroundColor changes.
		rootView = view.findViewById(R.id.h_rl_root);

		leftArea = view.findViewById(R.id.h_title_left_area);
		leftIcon = (ImageView) view.findViewById(R.id.h_title_left);
		titleView = (TextView) view.findViewById(R.id.h_title);
		rightIcon1 = (ImageView) view.findViewById(R.id.h_title_right_1);
		rightText1 = (TextView) view.findViewById(R.id.h_title_right_text_1);
		rightArea1 = view.findViewById(R.id.h_title_right_area_1);
		rightIcon2 = (ImageView) view.findViewById(R.id.h_title_right_2);
		rightText2 = (TextView) view.findViewById(R.id.h_title_right_text_2);
		rightArea2 = view.findViewById(R.id.h_title_right_area_2);
		bottomLine = view.findViewById(R.id.h_bottom_line);
	}

	/**
	 * 左Icon
	 * 
	 * @param id
	 */
	public final void setLeftIcon(int id) {
		leftIcon.setImageResource(id);
	}

	/**
	 * 标题Size
	 */
	public final void setTitleTextSize(int unit, float size) {
		// unit is a TypedValue unit constant such as TypedValue.COMPLEX_UNIT_SP.
		titleView.setTextSize(unit, size);
	}

	public final void setTitleEllipsize(TextUtils.TruncateAt truncateAt) {
		// Null keeps the current ellipsize mode.
		if (truncateAt != null) {
			titleView.setEllipsize(truncateAt);
		}
	}

	/**
	 * 左Icon点击响应
	 * 
	 * @param onClickListener
	 */
	public final void setLeftClickListener(
			android.view.View.OnClickListener onClickListener) {
		leftArea.setOnClickListener(onClickListener);
	}

	/**
	 * 设置右边的Text
	 * 
	 * @param text
	 */
	public final void setRightText1(String text) {
		// Null becomes empty text, so the slot is shown blank.
		if (text == null) {
			text = "";
		}
		rightText1.setText(text);
		rightText1.setVisibility(View.VISIBLE);
		// The icon is reset but made INVISIBLE, so it keeps its space while the text shows;
		// setRightIcon1 reverses this by hiding the text with GONE.
		rightIcon1.setImageResource(R.drawable.sl_btn_return);
		rightIcon1.setVisibility(View.INVISIBLE);
	}

	public final void setRightArea1Enabled(boolean enable) {
		// A disabled area does not fire its click listener; the listener itself stays set.
		rightArea1.setEnabled(enable);
	}

	/**
	 * 右按钮icon1
	 * 
	 * @param id
	 */
	public final void setRightIcon1(int id) {
		rightIcon1.setImageResource(id);
		rightIcon1.setVisibility(View.VISIBLE);
		rightText1.setVisibility(View.GONE);
	}

	/**
	 * 右Icon点击响应1
	 * 
	 * @param onClickListener
	 */
	public final void setRightClickListener1(
			android.view.View.OnClickListener onClickListener) {
		rightArea1.setOnClickListener(onClickListener);
	}

	/**
	 * 修改标题文字
	 * 
	 * @param text
	 */
	public final void setTitleText(String text) {
		if (!TextUtils.isEmpty(text)) {
			titleView.setText(text);
		}
	}

	/**
	 * 右按钮的文字color
	 * 
	 * @param color
	 */
	public final void setRightTextColor1(int color) {
		rightText1.setTextColor(color);
	}

	/**
	 * 右Icon点击响应2
	 * 
	 * @param onClickListener
	 */
	public final void setRightClickListener2(
			android.view.View.OnClickListener onClickListener) {
		rightArea2.setOnClickListener(onClickListener);
	}

	/**
	 * 右按钮icon2
	 * 
	 * @param id
	 */
	public final void setRightIcon2(int id) {
		// Shows icon 2 and takes text 2 out of the layout with GONE.
		rightIcon2.setImageResource(id);
		rightIcon2.setVisibility(View.VISIBLE);
		rightText2.setVisibility(View.GONE);
	}

	public final void setTitleClickListener(
			android.view.View.OnClickListener onClickListener) {
		titleView.setOnClickListener(onClickListener);
	}

	/**
	 * INVISIBLE keeps the space of the left area in the layout.
	 */
	public final void hideLeftArea(int resId) {
		leftArea.setVisibility(View.INVISIBLE);
	}

	/**
	 * Takes View.VISIBLE, View.INVISIBLE or View.GONE.
	 */
	public final void setRightArea1Visibility(int visibility) {
		rightArea1.setVisibility(visibility);
	}

	public final void setRightArea2Visibility(int visibility) {
		rightArea2.setVisibility(visibility);
	}

	/**
	 * 修改标题文字
	 * 
	 * @param resId
	 */
	public final void setTitleResId(int resId) {
		// Integer.MIN_VALUE leaves the title unchanged.
		if (resId != Integer.MIN_VALUE) {
			titleView.setText(resId);
		}
	}

	// ////////////////////动态修改
	public final void setTitleTextColor(int color) {
		titleView.setTextColor(color);
	}

	public final void setHeaderBackgroundColor(int color) {
		rootView.setBackgroundColor(color);
	}

	public final void showBottomLine(int showOrHide) {
		// Expects a View visibility constant such as View.VISIBLE or View.GONE, which is passed
		// straight through.
		bottomLine.setVisibility(showOrHide);
	}
}
