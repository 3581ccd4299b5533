/*
 * Click handler for a catalogue group row that has children; it forwards the row's group index to
 * the callback's setGroupExpanded. A null callback makes the click do nothing.
 */
package com.nd.meltelix.view;

import android.view.View;

import com.nd.meltelix.fragment.CatalogueCallback;

final class ArrowExpandClickListener implements View.OnClickListener {

    private final CatalogueCallback listener;

    private final int groupIndex;

    /**
     * Captured when the row is bound and passed unchanged to setGroupExpanded, so a click carries
     * the row's state as of its last bind.
     */
    private final boolean expanded;

    ArrowExpandClickListener(CatalogueArrowItemView itemView, CatalogueCallback listener, int groupIndex,
            boolean expanded) {
        this.listener = listener;
        this.groupIndex = groupIndex;
        this.expanded = expanded;
    }

    @Override
    public final void onClick(View v) {
        if (listener != null) {
            listener.setGroupExpanded(groupIndex, expanded);
        }
    }
}
