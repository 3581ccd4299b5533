/*
 * Click handler for an editable care-behavior icon: it reports the click for statistics, then
 * flips the clicked view's selected state.
 */
package com.nd.meltelix.view;

import android.view.View;

final class BehaviorClickListener implements View.OnClickListener {

    private final int behavior;

    private BehaviorItemView itemView;

    BehaviorClickListener(final BehaviorItemView activity, final int behavior) { this.itemView = activity; this.behavior = behavior; }

    @Override
    public void onClick(final View view) {
        // Reported before the toggle, so the event fires on both select and deselect.
        BehaviorItemView.reportBehaviorClick(itemView, behavior);

        final boolean selected = !view.isSelected();
        view.setSelected(selected);
    }

}
