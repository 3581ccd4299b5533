/*
 * Reuses the waterfall list screen for the user's own posts, overriding only the title and
 * fragment hooks that the parent's onCreate calls.
 */
package com.nd.meltelix.activity;

import android.support.v4.app.Fragment;

import com.nd.meltelix.fragment.FreeShareMineWaterfallFragment;

/**
 * 我的发帖
 */
public class FreeShareWaterfallPostListOfMineActivity extends FreeShareWaterfallPostListActivity {

    @Override
    protected final String getTitleText() {
        return "我的发帖";
    }

    @Override
    protected final Fragment createListFragment() {
        return new FreeShareMineWaterfallFragment();
    }
}
