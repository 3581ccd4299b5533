/*
 * Garden diary editing screen whose onCreate only sets the layout, so all its content comes from
 * that layout.
 */
package com.nd.meltelix.activity;

import android.os.Bundle;

import com.nd.meltelix.R;

/**
 * 花园日记编辑
 */
public class GardenEditGrowRecordActivity extends BaseMobclickActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_garden_edit_grow_record);
    }
}
