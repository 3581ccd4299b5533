/*
 * Lets a popup's content view receive the listener it calls to close the popup.
 */
package com.nd.meltelix.view;

import android.widget.PopupWindow;

public interface DismissListenerHolder {
    void setDismissListener(PopupWindow.OnDismissListener listener);
}
