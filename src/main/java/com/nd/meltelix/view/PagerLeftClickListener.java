/*
 * Left arrow handler for the detail header pager. From page 1 it scrolls smoothly to page 0; from
 * any other page it scrolls back to page 1.
 */
package com.nd.meltelix.view;

import android.view.View;

final class PagerLeftClickListener implements View.OnClickListener {
    private PlantDetailView detailView;

    PagerLeftClickListener(PlantDetailView detailView) {
        this.detailView = detailView;
    }

    @Override
    public void onClick(View v) {
        if (detailView.pager.getCurrentItem() == 1) {
            detailView.pager.setCurrentItem(0, true);
        } else {
            detailView.pager.setCurrentItem(1, true);
        }
    }

}
