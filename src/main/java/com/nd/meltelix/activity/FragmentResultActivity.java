/*
 * Routes activity results for request code 1007 into the fragment held in R.id.fragment. When that
 * fragment is a FansFragment2, the user_id and follow_state extras go to its updateFollowFlag;
 * every other request code goes to the superclass.
 */
package com.nd.meltelix.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.nd.meltelix.R;
import com.nd.meltelix.fragment.FansFragment2;

/**
 * Activity result 传递给Fragment处理
 */
public abstract class FragmentResultActivity extends BaseMobclickActivity {

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1007:
                if (resultCode == RESULT_OK) {
                    FragmentManager manager = getSupportFragmentManager();
                    Fragment fragment = manager.findFragmentById(R.id.fragment);
                    if (fragment instanceof FansFragment2) {
                        // Missing extras fall back to Long.MIN_VALUE and Integer.MIN_VALUE, and
                        // those values are passed on unchanged to updateFollowFlag.
                        long followeeId = data.getLongExtra("user_id", Long.MIN_VALUE);
                        int newFollowState = data.getIntExtra("follow_state", Integer.MIN_VALUE);
                        ((FansFragment2) fragment).updateFollowFlag(followeeId, newFollowState);
                    }
                }
                break;
            default:
                // Only codes other than 1007 reach super; a 1007 result that is not RESULT_OK is
                // dropped here.
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

}
