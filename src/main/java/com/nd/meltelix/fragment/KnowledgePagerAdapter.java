/*
 * Pager adapter with three fixed pages, each a KnowledgeSlideFragment for one plant category.
 */
package com.nd.meltelix.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.nd.meltelix.data.enums.PlantCategory;

final class KnowledgePagerAdapter extends FragmentStatePagerAdapter {
    public KnowledgePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public final int getCount() {
        return 3;
    }

    @Override
    public final Fragment getItem(int position) {
        // INVALID is only a fallback; positions 0 to 2 always replace it.
        PlantCategory category = PlantCategory.INVALID;
        if (position == 0)
            category = PlantCategory.OFFICE_PLANTS;
        else if (position == 1)
            category = PlantCategory.SUCCULENTS;
        else if (position == 2)
            category = PlantCategory.BALCONY_PLANTS;
        // FragmentStatePagerAdapter may call this again after destroying a page, so each call
        // returns a new fragment.
        Fragment fragment = KnowledgeSlideFragment.newInstance(category);
        return fragment;
    }
}
