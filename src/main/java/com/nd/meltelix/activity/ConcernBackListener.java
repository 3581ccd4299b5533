/*
 * Back button of the followed-topics screen; a tap finishes HomeMyConcernTopicActivity.
 */
package com.nd.meltelix.activity;

import android.view.View;

final class ConcernBackListener implements View.OnClickListener {
    private HomeMyConcernTopicActivity activity;

    ConcernBackListener(HomeMyConcernTopicActivity act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
