/*
 * Callback fired when the footer's complete-all button is tapped.
 */
package com.nd.meltelix.view;

public interface OnFooterCompleteListener {

    void onComplete();
}
