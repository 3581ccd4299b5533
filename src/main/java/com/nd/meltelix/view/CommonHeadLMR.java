/*
 * Header bar with a left icon, a title and a right button, all inflated into itself; callers set
 * icons, text and click handlers, and getRightButton hands out the button for other changes. Left
 * and right clicks are handled by the area views around the icon and the button, not by those
 * views themselves.
 */
package com.nd.meltelix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.meltelix.R;

/**
 * 通用左中右标题布局
 * 
 */
public class CommonHeadLMR extends RelativeLayout {
	// 标题
	private TextView titleText = null;
	// 左icon
	private ImageView titleLeftIcon = null;
	// 左icon区域
	private View titleLeftArea = null;
	// 右区域
	private View titleRightArea = null;
	// 右Button
	private Button titleRightButton = null;

	public CommonHeadLMR(Context context) {
		super(context);
		initViews(context);
	}

	public CommonHeadLMR(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	public CommonHeadLMR(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews(context);
	}

	/**
	 * 初始化标题栏视图
	 * 
	 * @param context
	 *            上下文
	 */
	private void initViews(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		// Inflated into this layout so the lookups below find the child views.
		View view = inflater.inflate(R.layout.common_head_lmr, this, true);

		titleLeftArea = view.findViewById(R.id.title_left_area);
		titleLeftIcon = (ImageView) view.findViewById(R.id.title_left);
		titleText = (TextView) view.findViewById(R.id.title);
		titleRightButton = (Button) view.findViewById(R.id.title_right);
		titleRightArea = view.findViewById(R.id.title_right_area);
	}

	/**
	 * 右Button
	 * 
	 * @return
	 */
	public final Button getRightButton() {
		return titleRightButton;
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
		titleLeftArea.setOnClickListener(onClickListener);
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

	/**
	 * 标题
	 * 
	 * @param text
	 */
	public final void setTitleText(String text) {
		// Unlike setTitleResId, any text here replaces the title, null or empty included.
		titleText.setText(text);
	}

	/**
	 * 右Button点击响应
	 * 
	 * @param onClickListener
	 */
	public final void setRightClickListener(
			View.OnClickListener onClickListener) {
		// The button is made non-clickable so its touches fall through to the surrounding right
		// area, which holds the listener.
		titleRightButton.setClickable(false);
		titleRightArea.setOnClickListener(onClickListener);
	}

	/**
	 * 标题右Button文字
	 * 
	 * @param resId
	 */
	public final void setRightText(int resId) {
		// Resource id overload; setRightText(String) takes literal text.
		titleRightButton.setText(resId);
	}

	/**
	 * 标题右Button文字
	 * 
	 * @param text
	 */
	public final void setRightText(String text) {
		titleRightButton.setText(text);
	}
}
