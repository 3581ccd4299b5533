/*
 * Vertical widget with an icon above a text; setIconAndText fills both from resources.
 */
package com.nd.meltelix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.meltelix.R;

public class PostIcon extends LinearLayout {
    private ImageView iconView;

    private TextView textView;

    public PostIcon(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Set in code so the children stack vertically whatever orientation the XML gives.
        setOrientation(VERTICAL);

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View resultView = layoutInflater.inflate(R.layout.view_post_icon, this, true);

        iconView = (ImageView) resultView.findViewById(R.id.icon);
        textView = (TextView) resultView.findViewById(R.id.tv);
    }

    /**
     * Both arguments are resource ids, a drawable then a string; raw text is not accepted.
     */
    public final void setIconAndText(int iconRes, int textRes) {
        iconView.setImageResource(iconRes);
        textView.setText(textRes);
    }
}
