/*
 * Keeps GardenFragment's behaviour and, once base setup has run, posts a SoloRefreshRunnable on
 * pullList delayed by 250 ms.
 */
package com.nd.meltelix.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

public class GardenSoloFragment extends GardenFragment {

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        pullList.postDelayed(new SoloRefreshRunnable(this), 250);
    }
}
