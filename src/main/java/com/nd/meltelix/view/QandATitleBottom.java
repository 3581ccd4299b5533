/*
 * Bottom bar with two tappable areas inflated from view_qanda_title_bottom. All three constructors
 * share initViews, which wires the question area to EditPostClickListener and the photograph area
 * to ReportPopupClickListener.
 */
package com.nd.meltelix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.nd.meltelix.R;

public class QandATitleBottom extends LinearLayout {

	public QandATitleBottom(Context context) {
		super(context);

		initViews(context);
	}

	public QandATitleBottom(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);

		initViews(context);
	}

	public QandATitleBottom(Context context, AttributeSet attributeSet, int defStyle) {
		super(context, attributeSet, defStyle);

		initViews(context);
	}

	private void initViews(Context context) {
		final View rootView = LayoutInflater.from(context).inflate(R.layout.view_qanda_title_bottom, this, true);

		final View question = rootView.findViewById(R.id.question);
		question.setOnClickListener(new EditPostClickListener(this, context));

		final View photograph = rootView.findViewById(R.id.photograph);
		// This listener also gets the inflated root view, besides this bar and the context.
		photograph.setOnClickListener(new ReportPopupClickListener(this, context, rootView));
	}

}
