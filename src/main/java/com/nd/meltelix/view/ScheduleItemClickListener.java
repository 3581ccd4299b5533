package com.nd.meltelix.view;

import android.view.View;

/**
 * Passes the row index and its bound expanded state to onToggle. A null listener ignores taps.
 */
final class ScheduleItemClickListener
        implements View.OnClickListener {

    private final int position;
    private final boolean isExpend;
    private final OnScheduleToggleListener listener;

    ScheduleItemClickListener(ScheduleItemView host, OnScheduleToggleListener listener,
                              int index, boolean expend) {
        super();
        this.listener = listener;
        position = index;
        isExpend = expend;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onToggle(position, isExpend);
        }
    }
}
