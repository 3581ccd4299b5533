/*
 * Shows the list of enrolled people; onCreate only sets the layout, so all content comes from that
 * layout.
 */
package com.nd.meltelix.activity;

import android.os.Bundle;

import com.nd.meltelix.R;

/**
 * 报名人列表
 */
public class FreeShareEnrollListActivity extends BaseMobclickActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_free_share_enroll_list);
    }
}
