/*
 * Right arrow handler for the detail header pager. From page 1 it asks for a smooth scroll to page
 * 2; from any other page it returns to page 1.
 */
package com.nd.meltelix.view;

import android.view.View;

final class PagerRightClickListener implements View.OnClickListener {
    private PlantDetailView detailView;

    PagerRightClickListener(PlantDetailView detailView) {
        this.detailView = detailView;
    }

    @Override
    public void onClick(View v) {
        if (detailView.pager.getCurrentItem() == 1) {
            detailView.pager.setCurrentItem(2, true);
        } else {
            detailView.pager.setCurrentItem(1, true);
        }
    }

}
