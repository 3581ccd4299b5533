/*
 * Runnable that ends the pull-to-refresh state of the followed-topics list when it runs.
 */
package com.nd.meltelix.activity;

final class ConcernRefreshCompleteTask implements Runnable {
    private HomeMyConcernTopicActivity activity;

    ConcernRefreshCompleteTask(HomeMyConcernTopicActivity act) {
        activity = act;
    }

    @Override
    public void run() {
        activity.listView.onRefreshComplete();
    }
}
