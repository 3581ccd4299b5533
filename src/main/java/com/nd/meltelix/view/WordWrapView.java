/*
 * ViewGroup that shows labels as text chips that flow left to right and wrap into rows. setLabels
 * rebuilds the children, truncates names longer than four characters, and gives unselected labels
 * a click listener. onMeasure and onLayout walk the children with the same running-width rule and
 * start a new row when the sum passes the available width. onLayout also tells wrapListener
 * whether more than one row was needed and, when hideOverflow is set, hides the children past the
 * first row.
 */
package com.nd.meltelix.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nd.meltelix.R;
import com.nd.meltelix.data.structure.LabelInfo;
import com.nd.meltelix.util.ViewUtil;

import java.util.List;
import java.util.Set;

public class WordWrapView extends ViewGroup {

	private ToggleListener wrapListener;
	private boolean hideOverflow = false;
	/**
	 * Package-private; null until setTagListener is called.
	 */
	LabelSelectListener2 tagListener;
	/**
	 * onMeasure needs it for dp conversion; setLabels replaces it with its own context argument.
	 */
	private Context context;

	public WordWrapView(Context context) {
		super(context);
		this.context = context;
	}

	public WordWrapView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public WordWrapView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}

	public final void setLabels(final Context context, List<LabelInfo> labels, 
			final Set<String> selectedNames, boolean deletable, boolean hideOverflow) {
		this.context = context;
		this.hideOverflow = hideOverflow;
		if (getChildCount() > 0) {
			removeAllViews();
		}
		if (labels == null || labels.isEmpty()) {
			return;
		}
		int size = labels.size();
		for (int i = 0; i < size; i++) {
			final LabelInfo label = labels.get(i);
			final String labelName = label.getName();
			TextView view = new TextView(context);
			// Example: a name of six characters shows its first four characters followed by "...",
			// while names of four characters or fewer show in full.
			if (labelName.length() > 4) {
				view.setText(labelName.substring(0, 4) + "...");
			} else {
				view.setText(labelName);
			}
			view.setTextSize(13f);
			view.setTextColor(Color.parseColor("#0ed7cf"));
			int p1 = (int) ViewUtil.dpToPx(this.context.getResources(), 6);
			int p2 = (int) ViewUtil.dpToPx(this.context.getResources(), 6);
			int p3 = (int) ViewUtil.dpToPx(this.context.getResources(), 4);
			view.setPadding(p1, p3, p2, p3);
			// Labels already in the selected set get no click listener and no delete icon.
			if (selectedNames == null || !selectedNames.contains(labelName)) {
				view.setCompoundDrawablePadding(6);
				if (deletable) {
					view.setCompoundDrawablesWithIntrinsicBounds(0, 0, 
							R.drawable.icon_deletetag_selector, 0);					
				}
				view.setOnClickListener(new LabelClickListener(this, label));
			}
			this.addView(view);
		}
	}

	public final void setTagListener(LabelSelectListener2 listener) {
		this.tagListener = listener;
	}
	
	public final void setWrapListener(ToggleListener listener) {
		this.wrapListener = listener;
	}

	/**
	 * 测量子控件位置
	 */
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		final int count = getChildCount();
		final int right = r - l;
		int rows = 1; // 第几行
		int width = 0; // 宽度的叠加
		for (int i = 0; i < count; i++) {
			final View view = getChildAt(i); // 获得子控件
			final int measuredWidth = view.getMeasuredWidth(); // 获得控件宽度
			final int measuredHeight = view.getMeasuredHeight(); // 获得控件高度

			width += measuredWidth;

			// 如果宽度的累积值大于自定义控件的宽度，则换行
			if (width > right) {
				// Example: with a width of 300 and chips of 120 each, the running sums are 120,
				// 240 and then 360, which passes 300, so the third chip starts row 2 spanning 0 to
				// 120.
				rows++;
				width = measuredWidth;
			}
			// 设置远点和右下角
			final int top = rows * measuredHeight;
			final int bottom = rows * measuredHeight + measuredHeight;
			final int left = width - measuredWidth;
			final int right1 = width;
			// Subtracting one height turns the row count, which starts at 1, into an offset from
			// 0: row 2 with 40 px chips lays out at y 40 to 80. Each row uses the current child's
			// height, so rows line up only when all chips share one height.
			view.layout(left, top - measuredHeight, right1, bottom - measuredHeight);
			// Children hidden here stay GONE, so only the first row remains visible.
			if (rows > 1 && hideOverflow) {
				view.setVisibility(View.GONE);
			}
		}
		if (rows > 1) {
			if (wrapListener != null) {
				wrapListener.onToggle(true);
			}
		} else {
			if (wrapListener != null) {
				wrapListener.onToggle(false);
			}
		}
	}

	/**
	 * 测量子控件大小
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		final int width = MeasureSpec.getSize(widthMeasureSpec);// 获得可用宽度
		final int count = getChildCount();
		int rows = 1; // 第几行
		int xPos = 0; // 计算累加宽度
		// mHeight is reset to each child's height and then multiplied by the current row count, so
		// after the loop it is the last child's height times the rows. Example: 3 rows of 40 px
		// chips give 120, and dividing by rows gives a single 40 px row when overflow is hidden.
		// With no children, the height is 0.
		int mHeight = 0;
		int p1 = (int) ViewUtil.dpToPx(context.getResources(), 6);
		int p2 = (int) ViewUtil.dpToPx(context.getResources(), 6);
		int p3 = (int) ViewUtil.dpToPx(context.getResources(), 4);
		for (int i = 0; i < count; i++) {
			View czView = getChildAt(i);
			// Padding is set here because measure(0, 0) uses UNSPECIFIED specs, so each chip
			// reports its natural single-line size including this padding.
			czView.setPadding(p1, p3, p2, p3);
			czView.measure(0, 0);
			final int czViewWidth = czView.getMeasuredWidth();// 获取子控件的宽度
			mHeight = czView.getMeasuredHeight();// 获取子控件的高度
			xPos += czViewWidth;// 重新记录下一次摆放的X轴坐标
			// 换行处理
			if (xPos > width) {
				xPos = czViewWidth;
				rows++;
			}
			// 无论是否需要换行，都要进行以下操作：
			mHeight *= rows;
		}
		// 算出宽度的X轴坐标，算出高度的Y轴坐标
		if (hideOverflow) {
			setMeasuredDimension(width, mHeight / rows);			
		} else {
			setMeasuredDimension(width, mHeight);
		}
	}
}
