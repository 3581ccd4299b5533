/*
 * Shows a full piece of text passed in the "key_text" extra and closes when the user taps anywhere
 * on its body view.
 */
package com.nd.meltelix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.nd.meltelix.R;

public class ShowIntactTextActivity extends BaseMobclickActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_show_intact_text);

        View bodyView = this.findViewById(R.id.body);
        // The whole body is the close target, so there is no separate back button.
        bodyView.setOnClickListener(new ShowIntactTextBackListener(this));

        TextView intactTextView = (TextView) findViewById(R.id.tv_intact);

        {
            String text = null;
            Intent intent = this.getIntent();
            if (intent != null) {
                text = intent.getStringExtra("key_text");
            }
            // A missing intent, missing extra or empty string all end as an empty text view.
            if (TextUtils.isEmpty(text)) {
                intactTextView.setText("");
            } else {
                intactTextView.setText(text);
            }
        }
    }
}
