/*
 * Reduced scroll callback that passes on the scroll state and the first visible item of an
 * AbsListView.
 */
package com.nd.meltelix.callback;

import android.widget.AbsListView;

public interface ScrollListener {

    void onScrollStateChanged(int scrollState);

    void onScroll(AbsListView view, int firstVisibleItem);

}
