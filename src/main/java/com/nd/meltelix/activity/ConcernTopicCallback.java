package com.nd.meltelix.activity;

import com.nd.meltelix.api.request.LabelListCallback2;
import com.nd.meltelix.contact.RequestPriority;
import com.nd.meltelix.data.structure.LabelInfo;

import java.util.List;

/**
 * One page of followed labels. Page 1 replaces the list, later pages are appended.
 */
final class ConcernTopicCallback extends LabelListCallback2 {
    private HomeMyConcernTopicActivity activity;
    private final int pageNum;

    ConcernTopicCallback(HomeMyConcernTopicActivity act, ActivityContext context, int pageNum,
            RequestPriority priority) {
        super(context, "HomeMyConcernTopicActivity", pageNum, priority);
        activity = act;
        this.pageNum = pageNum;
    }

    @Override
    protected void onLabelsLoaded(List<LabelInfo> labels) {
        if (pageNum == 1) {
            activity.labels.clear();
        }
        activity.labels.addAll(labels);
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void hideLoading() {
        HomeMyConcernTopicActivity.postRefreshComplete(activity);
    }
}
