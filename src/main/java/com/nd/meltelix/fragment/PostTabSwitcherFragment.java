package com.nd.meltelix.fragment;

import android.os.Bundle;

/**
 * 【主页】相关帖子列表
 */
public class PostTabSwitcherFragment extends TabbedPagerFragment {
    @Override
    protected final CachedFragmentPagerAdapter createAdapter() {
        return new PostTabPagerAdapter(this);
    }

    /**
     * -1 means no pending tab.
     */
    int pendingIndex = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, so events arrive for the
        // fragment's whole lifetime.
        de.greenrobot.event.EventBus.getDefault().register(this, String.class, new Class[0]);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        de.greenrobot.event.EventBus.getDefault().unregister(this, new Class[]{String.class});
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(String event) {
        if (("goto_add_plant_after_register".equals(event) ||
                "goto_garden_on_receive_jpush_schedule".equals(event))
                && pager != null) {
            // Switch to the pending tab if it is a valid index.
            int oldPage = pager.getCurrentItem();
            // A pending index that is -1 or not below the adapter's page count keeps the current
            // page. setCurrentItem is only called when the page changes.
            int page = (pendingIndex >= 0 && pager.getAdapter() != null
                    && pendingIndex < pager.getAdapter().getCount()) ? pendingIndex
                    : oldPage;
            if (page != oldPage) {
                pager.setCurrentItem(page);
            }
        }
    }
}
