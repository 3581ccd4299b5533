/*
 * Shows the growth-record share list from its layout and lets the list fragment decide how the
 * back key ends the screen.
 */
package com.nd.meltelix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.nd.meltelix.R;
import com.nd.meltelix.fragment.GardenDailyRecordShareListFragment;

/**
 * 成长印记分享
 */
public class GardenDailyShareRecordListActivity extends BaseMobclickActivity {

    @Override
    public void onBackPressed() {
        // Back goes to the fragment's finishWithResult when the fragment with id fragment is a
        // GardenDailyRecordShareListFragment. Otherwise, or if the lookup or the call throws, the
        // default back handling runs.
        boolean handled = false;
        try {
            FragmentManager manager = getSupportFragmentManager();
            Fragment fragment = manager.findFragmentById(R.id.fragment);
            if (fragment instanceof GardenDailyRecordShareListFragment) {
                GardenDailyRecordShareListFragment listFragment = (GardenDailyRecordShareListFragment) fragment;
                listFragment.finishWithResult();
                handled = true;
            }
        } catch (Exception e) {

        }
        if (!handled) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_garden_daily_share_record_list);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }
}
