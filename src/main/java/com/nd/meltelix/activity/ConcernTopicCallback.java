/*
 * Handles one page of the followed-labels request: it parses the labels, merges them into the
 * activity's list and refreshes the adapter. hideLoading ends the list's pull-to-refresh through
 * postRefreshComplete, and getPriority returns the priority given at construction to the request
 * layer.
 */
package com.nd.meltelix.activity;

import com.nd.meltelix.contact.HttpResult;
import com.nd.meltelix.contact.PriorityProvider;
import com.nd.meltelix.contact.RequestPriority;
import com.nd.meltelix.contact.ResponseCallback;
import com.nd.meltelix.data.structure.LabelInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * One page of followed labels from follow/pagelabel's result.data.page.list. Page 1 replaces the
 * list, later pages are appended.
 */
final class ConcernTopicCallback implements ResponseCallback, PriorityProvider {
    private HomeMyConcernTopicActivity activity;
    /**
     * Counted from 1; page 1 marks a fresh load.
     */
    private final int pageNum;
    private final RequestPriority priority;

    ConcernTopicCallback(HomeMyConcernTopicActivity act, ActivityContext context, int pageNum,
            RequestPriority priority) {
        activity = act;
        this.pageNum = pageNum;
        this.priority = priority;
    }

    protected void onLabelsLoaded(List<LabelInfo> labels) {
        if (pageNum == 1) {
            activity.labels.clear();
        }
        activity.labels.addAll(labels);
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onSuccess(HttpResult result) {
        List<LabelInfo> labels = new ArrayList<LabelInfo>();
        try {
            // A missing key or an entry that fails to parse throws here; the partly filled list is
            // then dropped, and onFailure, which is empty, leaves the shown list as it was.
            JSONArray list = result.body.getJSONObject("result").getJSONObject("data")
                    .getJSONObject("page").getJSONArray("list");
            for (int i = 0; i < list.length(); i++) {
                labels.add(new LabelInfo(list.getJSONObject(i)));
            }
        } catch (Exception e) {
            onFailure(result);
            return;
        }
        onLabelsLoaded(labels);
    }

    @Override
    public void onFailure(HttpResult result) {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        // Called after success or failure, so the refresh spinner stops in both cases.
        HomeMyConcernTopicActivity.postRefreshComplete(activity);
    }

    @Override
    public RequestPriority getPriority() {
        return priority;
    }
}
