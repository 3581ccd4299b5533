/*
 * Header bar that inflates a left icon area and a title into itself, then lets callers set the
 * icon, its click handler and the title text. Every setter uses the views looked up in initViews,
 * which each constructor calls.
 */
package com.nd.meltelix.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.meltelix.R;

/**
 * 自定义组合布局，带有左icon和标题
 * 
 */
public class CommonHeadLM extends RelativeLayout {
	// 标题
	private TextView titleText;
	private ImageView titleLeftIcon;
	private View titleLeftArea;

	public CommonHeadLM(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	public CommonHeadLM(Context context) {
		super(context);
		initViews(context);
	}

	private void initViews(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		// attachToRoot true makes the views of the layout children of this RelativeLayout.
		View view = inflater.inflate(R.layout.common_head_lm, this, true);

		titleLeftArea = view.findViewById(R.id.title_left_area);

		titleLeftIcon = (ImageView) view.findViewById(R.id.title_left);
		titleText = (TextView) view.findViewById(R.id.title);
	}

	/**
	 * 左Icon
	 * 
	 * @param id
	 */
	public final void setLeftIcon(int id) {
		titleLeftIcon.setImageResource(id);
	}

	/**
	 * 左Icon点击响应
	 * 
	 * @param onClickListener
	 */
	public final void setLeftClickListener(View.OnClickListener onClickListener) {
		// The listener goes on the whole left area, not only the icon, so taps around the icon
		// also count.
		titleLeftArea.setOnClickListener(onClickListener);
	}

	public final void setTitleText(String text) {
		// Null or empty text keeps the current title.
		if (!TextUtils.isEmpty(text)) {
			titleText.setText(text);
		}
	}

	/**
	 * 标题
	 * 
	 * @param resId
	 *            id为Integer.MIN_VALUE时即不修改标题
	 */
	public final void setTitleResId(int resId) {
		if (resId != Integer.MIN_VALUE) {
			titleText.setText(resId);
		}
	}

}
