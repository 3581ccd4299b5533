/*
 * Horizontal row that fills the parent width and inflates view_tag into itself. It has only the
 * two-argument constructor that XML inflation uses, and it finds the tag container at build time.
 */
package com.nd.meltelix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.nd.meltelix.R;

public class TagView extends LinearLayout {

	public TagView(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);

		setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		setOrientation(LinearLayout.HORIZONTAL);

		final LayoutInflater inflater = LayoutInflater.from(context);
		final View rootView = inflater.inflate(R.layout.view_tag, this, true);
		
		final View container = rootView.findViewById(R.id.tag_container);
	}

}
