/*
 * Screen that shows the activity_my_homepage_ex layout with the base class's analytics lifecycle.
 */
package com.nd.meltelix.activity;

import android.os.Bundle;

import com.nd.meltelix.R;

public class MyHomepageActivityEx extends BaseMobclickActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_homepage_ex);
    }
}
