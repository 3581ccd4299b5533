/*
 * Shows LabelInfo names as clickable text tags in rows of four inside an inflated root layout.
 * setLabels stores the context and list and renders the first four at most, while refresh clears
 * the layout and renders the whole stored list. Both use renderLabels, which gives each tag a
 * LabelClickListener holding this view and its label.
 */
package com.nd.meltelix.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.meltelix.R;
import com.nd.meltelix.data.structure.LabelInfo;

import java.util.List;

/**
 * 标签容器：setLabels 最多显示列表中前4个标签，refresh 显示全部标签，
 * 每行最多4个，名称超过4个字符时截断显示。
 * 每次 setLabels 被调用时，先清除根布局中已有的标签，再重新添加。
 */
@SuppressLint("NewApi")
public class LabelTagView extends LinearLayout {

	private Context context;
	private LinearLayout rootLayout;
	private LayoutParams rowParams;
	private LayoutParams tagParams;
	private List<LabelInfo> labels;
	/* 标签被选择的回调 */
      LabelSelectListener listener;

	public LabelTagView(Context context) {
		super(context);
		initViews(context);
	}

	public LabelTagView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	public LabelTagView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews(context);
	}

	/**
	 * Row slots follow the list index, so a blank name still uses up a slot: with six labels where
	 * index 1 is blank, row one holds indices 0, 2 and 3, and row two holds 4 and 5 and is added
	 * when i reaches 5.
	 */
	private void renderLabels(int showCount) {
		LinearLayout rowLayout = null;
		for (int i = 0; i < showCount; i++) {
			LabelInfo info = labels.get(i);
			String labelName = info.getName();
			if (labelName == null || "".equals(labelName.trim())) {
				// 跳过空标签时，仍需把已填充但尚未添加的行加入根布局
				if ((i % 4 == 3 || i == showCount - 1) && rowLayout != null && rowLayout.getParent() == null) {
					rootLayout.addView(rowLayout, rowParams);
				}
				continue;
			}
			// A new row is also started when the previous row is already attached, which happens
			// when the label at a multiple of four was blank and skipped.
			if (i % 4 == 0 || rowLayout == null || rowLayout.getParent() != null) {
				rowLayout = new LinearLayout(context);
				rowLayout.setOrientation(LinearLayout.HORIZONTAL);
				rowLayout.setGravity(Gravity.CENTER_VERTICAL);
			}

			TextView tagView = new TextView(context);
			String lableShowString = labelName;
			// Length counts UTF-16 chars, so a six-char name shows its first four chars plus
			// "...".
			if (labelName.length() > 4) {
				lableShowString = labelName.substring(0, 4) + "...";
			}
			tagView.setText(lableShowString);
			tagView.setTextSize(12);
			
			tagView.setTextColor(Color.parseColor("#0ed7cf"));
			tagView.setPadding(10, 8, 10, 8);
			LabelClickListener labelClickListener = new LabelClickListener(LabelTagView.this, info);
			tagView.setOnClickListener(labelClickListener);
			rowLayout.addView(tagView, tagParams);

			if (i % 4 == 3 || i == showCount - 1) {
				rootLayout.addView(rowLayout, rowParams);
			}
		}
	}

	private void initViews(Context context) {
		View contentView = LayoutInflater.from(context).inflate(R.layout.view_label_tag,
		                                                        this, true);
		rootLayout = (LinearLayout) contentView.findViewById(R.id.root_rl);

		rowParams = new LayoutParams(
		                             LayoutParams.WRAP_CONTENT,
		                             (int) (context.getResources().getDimension(R.dimen.label_tag_view_height)));
		// These margins and the tag padding are raw pixels, not scaled by density.
		rowParams.topMargin = 10;
		tagParams = new LayoutParams(
		                             LayoutParams.WRAP_CONTENT,
		                             LayoutParams.WRAP_CONTENT);
		tagParams.rightMargin = 12;
	}

	public final void refresh() {
		// This relies on labels and context stored by an earlier setLabels call with a non-empty
		// list.
		rootLayout.removeAllViews();
		int size = labels.size();
		renderLabels(size);
	}

	public final void setLabels(Context context, List<LabelInfo> labels) {
		if (rootLayout.getChildCount() > 0) {
			rootLayout.removeAllViews();
		}
		// Null or empty input returns after clearing, so the view is blank but the stored list and
		// context keep their old values.
		if (labels == null || labels.isEmpty()) {
			return;
		}

		this.context = context;
		this.labels = labels;
		int size = labels.size();
		// Capping at four keeps this initial display to a single row.
		if (size > 4) {
			renderLabels(4);
		} else {
			renderLabels(size);
		}
	}

	public final void setListener(LabelSelectListener labelListener) {
		listener = labelListener;
	}

}
