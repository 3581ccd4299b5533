/*
 * Single-method callback that FreeShareBottomView's apply button invokes through
 * ApplyClickListener.
 */
package com.nd.meltelix.view;

public interface ApplyCallback {

    void onApply();
}
