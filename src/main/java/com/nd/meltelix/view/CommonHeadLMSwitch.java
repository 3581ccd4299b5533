/*
 * Header bar with a left icon and two title tabs, inflated into itself. The left tab starts
 * selected, and each tab gets its own click listener object built around this view. The tab
 * layouts and the callback stored by setSwitchListener are package-private fields, so classes in
 * this package can read them. setTitles fills both tab labels.
 */
package com.nd.meltelix.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.meltelix.R;

/**
 * 个人中心切换布局，带有左图标和左右切换标题
 * 
 */
@SuppressLint("ResourceAsColor")
public class CommonHeadLMSwitch extends RelativeLayout {
	private ImageView titleLeftIcon;
	private View titleLeftArea;
	private TextView leftTitleText, rightTitleText;
	/**
	 * Package-private, so classes in this package can reach the tabs.
	 */
	RelativeLayout leftTitleLayout, rightTitleLayout;
	CommonHeadSwitchCallback switchListener; // 标题切换回调

	public CommonHeadLMSwitch(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	public CommonHeadLMSwitch(Context context) {
		super(context);
		initViews(context);
	}

	private void initViews(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.common_head_lm_switch, this, true);

		titleLeftArea = view.findViewById(R.id.title_left_area);

		titleLeftIcon = (ImageView) view.findViewById(R.id.title_left);
		leftTitleLayout = (RelativeLayout) view
				.findViewById(R.id.left_title_rl);
		rightTitleLayout = (RelativeLayout) view
				.findViewById(R.id.right_title_rl);
		leftTitleText = (TextView) view.findViewById(R.id.left_title_tv);
		rightTitleText = (TextView) view.findViewById(R.id.right_title_tv);

		// Marks the left tab as selected when the view is first built.
		leftTitleLayout.setSelected(true);
		leftTitleLayout.setOnClickListener(new SwitchLeftClickListener(this));

		rightTitleLayout.setOnClickListener(new SwitchRightClickListener(this));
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
	 * 切换标题监听
	 * 
	 * @param listener
	 */
	public final void setSwitchListener(CommonHeadSwitchCallback listener) {
		// Replaces any earlier callback.
		this.switchListener = listener;
	}

	/**
	 * 设置左右标题
	 * 
	 * @param left
	 * @param right
	 */
	public final void setTitles(String left, String right) {
		// Changes only the labels; which tab is selected stays as it is.
		leftTitleText.setText(left);
		rightTitleText.setText(right);
	}

}
