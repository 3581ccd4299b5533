/*
 * Reuses the waterfall list screen for enrolled posts, overriding only the title and fragment
 * hooks that the parent's onCreate calls.
 */
package com.nd.meltelix.activity;

import android.support.v4.app.Fragment;

import com.nd.meltelix.fragment.FreeShareEnrolledWaterfallFragment;

public class FreeShareWaterfallPostListOfEnrolledActivity extends FreeShareWaterfallPostListActivity {

    @Override
    protected final String getTitleText() {
        return "我报名的";
    }

    @Override
    protected final Fragment createListFragment() {
        return new FreeShareEnrolledWaterfallFragment();
    }
}
