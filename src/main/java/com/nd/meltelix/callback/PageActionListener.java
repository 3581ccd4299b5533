/*
 * Callback for page actions: refresh, selecting an index, dismissal and reset.
 */
package com.nd.meltelix.callback;

public interface PageActionListener {

    void onRefresh();

    void onSelect(int index);

    void onDismiss();

    void onReset();

}
