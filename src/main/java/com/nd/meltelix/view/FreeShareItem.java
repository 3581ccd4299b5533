/*
 * Shows a row with a title taken from an XML attribute and a value set from code. The layout is
 * inflated from R.layout.free_share_item.
 */
package com.nd.meltelix.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.meltelix.R;

public class FreeShareItem extends RelativeLayout {

    private TextView titleView;
    private TextView valueView;

    /**
     * Integer.MIN_VALUE is the sentinel for "no title attribute".
     */
    private int titleResId;

    public FreeShareItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    public FreeShareItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context, attrs);
    }

    private void initViews(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FreeShareItem);
        titleResId = typedArray.getResourceId(0, Integer.MIN_VALUE);
        typedArray.recycle();

        View rootView = LayoutInflater.from(context).inflate(R.layout.free_share_item, this, true);
        titleView = (TextView) rootView.findViewById(R.id.tv_left);
        // Without the attribute, the title keeps whatever text the layout gives tv_left.
        if (Integer.MIN_VALUE != titleResId) {
            titleView.setText(titleResId);
        }
        valueView = (TextView) rootView.findViewById(R.id.tv_middle);
    }

    /**
     * Only the middle text changes; the title set at construction stays.
     */
    public final void setValue(String value) {
        valueView.setText(value);
    }
}
