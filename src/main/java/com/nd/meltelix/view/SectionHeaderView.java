/*
 * Section header that inflates view_section_header into itself from each constructor, then looks
 * up its icon, title and more area.
 */
package com.nd.meltelix.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.nd.meltelix.R;

@SuppressLint("NewApi")
public class SectionHeaderView extends LinearLayout {

	public SectionHeaderView(Context context) {
		super(context);
		
		initViews(context);
	}

	public SectionHeaderView(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
		
		initViews(context);
	}

	public SectionHeaderView(Context context, AttributeSet attributeSet,
			int defStyle) {
		super(context, attributeSet, defStyle);
		
		initViews(context);
	}

	private void initViews(Context context) {
		LayoutInflater.from(context).inflate(R.layout.view_section_header, this, true);

		// During construction the view has no parent yet, so getRootView returns this view and the
		// lookups search the just-inflated layout.
		View rootView = getRootView();
		
		final View icon = rootView.findViewById(R.id.section_icon);
		final View title = rootView.findViewById(R.id.section_title);
		final View more = rootView.findViewById(R.id.section_more_area);
	}

}
