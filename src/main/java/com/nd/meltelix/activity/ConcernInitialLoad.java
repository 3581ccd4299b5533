package com.nd.meltelix.activity;

final class ConcernInitialLoad implements Runnable {
    private HomeMyConcernTopicActivity activity;

    ConcernInitialLoad(HomeMyConcernTopicActivity act) {
        activity = act;
    }

    /**
     * Starts the list's refresh as if the user had pulled down, which loads the first page.
     */
    @Override
    public void run() {
        activity.listView.setRefreshing();
    }
}
