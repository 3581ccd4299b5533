/*
 * Shared click handler for the detail page's text fields. It opens ShowIntactTextActivity with the
 * clicked field's full text under key_text.
 */
package com.nd.meltelix.view;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.nd.meltelix.activity.ShowIntactTextActivity;

final class TextClickListener implements View.OnClickListener {
    private PlantDetailView detailView;

    TextClickListener(PlantDetailView detailView) {
        this.detailView = detailView;
    }

    @Override
    public void onClick(View v) {
        if (v instanceof TextView) {
            TextView textView = (TextView) v;
            CharSequence text = textView.getText();
            if (!TextUtils.isEmpty(text)) {
                // A one-character text is not opened, and neither are empty texts or clicks on
                // views that are not a TextView.
                if (text.length() >= 2) {
                    Intent i = new Intent(detailView.getContext(), ShowIntactTextActivity.class);
                    i.putExtra("key_text", text.toString());
                    detailView.getContext().startActivity(i);
                }
            }
        }
    }
}
