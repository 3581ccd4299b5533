/*
 * Balance panel that only inflates its layout into itself; no value is set in code.
 */
package com.nd.meltelix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.nd.meltelix.R;

public class PointsBalanceView extends RelativeLayout {
    public PointsBalanceView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // With attachToRoot true the returned view is this layout itself.
        View view = LayoutInflater.from(context).inflate(R.layout.view_points_balance, this, true);
        view.findViewById(R.id.points);
    }
}
