/*
 * Callback for expanding or collapsing a schedule row at a position.
 */
package com.nd.meltelix.view;

public interface OnScheduleToggleListener {

    void onToggle(int position, boolean isExpend);
}
