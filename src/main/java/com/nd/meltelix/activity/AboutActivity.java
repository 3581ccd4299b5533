/*
 * Shows the about layout and sets its shared header: a back icon whose click
 * AboutBackClickListener handles, and the about title.
 */
package com.nd.meltelix.activity;

import android.os.Bundle;

import com.nd.meltelix.R;
import com.nd.meltelix.view.CommonHeadLM;

/**
 * About screen: a header with a back button over the app name.
 */
public class AboutActivity extends BaseMobclickActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first, since findViewById below looks for the header in it.
        setContentView(R.layout.activity_about);

        CommonHeadLM head = (CommonHeadLM) findViewById(R.id.head);
        head.setLeftIcon(R.drawable.sl_btn_return);
        head.setLeftClickListener(new AboutBackClickListener(this));
        head.setTitleResId(R.string.lt_about);
    }
}
