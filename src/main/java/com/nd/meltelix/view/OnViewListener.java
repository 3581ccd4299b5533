/*
 * Callback run when the view option of MoreOptionPopup is clicked.
 */
package com.nd.meltelix.view;

public interface OnViewListener {
    void onView();
}
