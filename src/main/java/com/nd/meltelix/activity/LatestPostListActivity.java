/*
 * Shows the latest-posts screen; onCreate only inflates its layout.
 */
package com.nd.meltelix.activity;

import android.os.Bundle;

import com.nd.meltelix.R;

/**
 * 最新帖子列表页.
 */
public class LatestPostListActivity extends BaseMobclickActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_latest_post_list);
    }
}
