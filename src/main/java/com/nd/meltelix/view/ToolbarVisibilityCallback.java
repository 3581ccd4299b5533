/*
 * Keeps a post item's moreText in step with toolbar toggles. It is VISIBLE only when the toolbar
 * is shown and top.dismissed is false, and INVISIBLE otherwise. The value is stored in
 * top.moreVisibility before it is applied.
 */
package com.nd.meltelix.view;

import android.view.View;

final class ToolbarVisibilityCallback implements ToggleListener {
    private PostItemTop top;

    ToolbarVisibilityCallback(final PostItemTop top) {
        this.top = top;
    }

    @Override
    public final void onToggle(final boolean toolbarVisible) {
        if (toolbarVisible && !this.top.dismissed) {
            this.top.moreVisibility = View.VISIBLE;
        } else {
            this.top.moreVisibility = View.INVISIBLE;
        }

        this.top.moreText.setVisibility(this.top.moreVisibility);
    }
}
