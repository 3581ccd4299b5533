package com.nd.meltelix.activity;

final class InitialSeriesLoad implements Runnable {
    private CourseSeriesActivity activity;

    InitialSeriesLoad(CourseSeriesActivity act) {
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
