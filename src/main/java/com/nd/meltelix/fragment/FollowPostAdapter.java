/*
 * List adapter for the follow feed: row 0 is a header that shows the activity pages, and each
 * later row shows one information page. The constructor seeds both lists from the knowledge cache
 * in UserSessionManager, keyed by localized type names. Both lists are written back to that cache
 * whenever they change, so a new adapter starts from the last saved data. The constructor also
 * restores the fragment's paging state from the cache, and getView hands the header's visible
 * pager to the fragment.
 */
package com.nd.meltelix.fragment;

import android.view.View;
import android.view.ViewGroup;

import com.nd.meltelix.R;
import com.nd.meltelix.data.FetchState;
import com.nd.meltelix.data.UserSessionManager;
import com.nd.meltelix.data.structure.BaikePageBean;
import com.nd.meltelix.view.ArticleTopicView;
import com.nd.meltelix.view.HomePageTopView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 从属于关注列表页面的帖子Adapter
 */
final class FollowPostAdapter extends DataAdapter {
    private HomePageFollowPostListFragment fragment;
    String infoTypeName;
    String activityTypeName;

    public FollowPostAdapter(HomePageFollowPostListFragment fragment) {
        super();
        this.fragment = fragment;
        // The two type names come from string resources and serve as cache keys, so reads here and
        // writes in saveActivityPages and setData must use the same names.
        infoTypeName = fragment.activity.getString(R.string.string_type_name_4_information);
        activityTypeName = fragment.activity.getString(R.string.string_type_name_4_activity);

        List<BaikePageBean> list = UserSessionManager.INSTANCE.getKnowledgeInfo().getPages(activityTypeName);
        if (list != null) {
            activityPages.clear();
            activityPages.addAll(list);
        }
        List<BaikePageBean> pageBeans = UserSessionManager.INSTANCE.getKnowledgeInfo().getPages(infoTypeName);
        if (pageBeans != null) {
            infoPages.clear();
            infoPages.addAll(pageBeans);
        }
        // The paging state is replaced only when the cache holds one, so a first run keeps the
        // fragment's own initial state.
        FetchState filePaging = UserSessionManager.INSTANCE.getKnowledgeInfo().getItem(infoTypeName);
        if (filePaging != null) {
            fragment.pagingState = filePaging;
        }
    }

    /**
     * These initializers run before the constructor body even though they appear after it, so the
     * lists already exist when the constructor fills them.
     */
    private List<BaikePageBean> activityPages = new ArrayList<>();
    private List<BaikePageBean> infoPages = new ArrayList<>();

    // Position 0 is the header view, so list items start at position 1
    private BaikePageBean getPage(int position) {
        return infoPages.get(position - 1);
    }

    public final void saveActivityPages(List<BaikePageBean> beans) {
        if (beans != null) {
            activityPages.clear();
            activityPages.addAll(beans);
            UserSessionManager.INSTANCE.getKnowledgeInfo().putPages(activityTypeName, activityPages);
        }
    }

    /**
     * With refresh set, the current pages are dropped first; otherwise new data is appended. A
     * null list leaves the pages as they are and skips both cache writes. The cast expects every
     * element to be a BaikePageBean.
     */
    @Override
    public final void setData(boolean refresh, List<?> data) {
        if (refresh) {
            infoPages.clear();
        }
        if (data != null) {
            infoPages.addAll((Collection<? extends BaikePageBean>) data);
            UserSessionManager.INSTANCE.getKnowledgeInfo().putPages(infoTypeName, infoPages);
            UserSessionManager.INSTANCE.getKnowledgeInfo().putItem(infoTypeName, fragment.getDataManager());
        }
    }

    @Override
    public final boolean hasItems() {
        return !infoPages.isEmpty();
    }

    @Override
    public final int getCount() {
        // One extra row for the header: with 3 pages the list shows 4 rows, and positions 1 to 3
        // map to pages 0 to 2.
        return infoPages.size() + 1;
    }

    @Override
    public final Object getItem(int position) {
        return getPage(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        View v = null;

        if (position == 0) {
            HomePageTopView portalView = null;
            // A recycled view is reused only if it has the right type for this row; otherwise a
            // new one is built.
            if (view instanceof HomePageTopView) {
                portalView = (HomePageTopView) view;
                v = portalView;
            }
            if (v == null) {
                portalView = new HomePageTopView(fragment.activity);
                v = portalView;
            }
            portalView.setPages(activityPages);
            // Every header bind publishes the header's current visible pager to the fragment.
            fragment.pager = portalView.getVisibleViewPager();
        } else {
            ArticleTopicView articleView = null;
            if (view instanceof ArticleTopicView) {
                articleView = (ArticleTopicView) view;
                v = articleView;
            }
            if (v == null) {
                articleView = new ArticleTopicView(fragment.activity);
                v = articleView;
            }

            BaikePageBean page = getPage(position);
            if (page != null) {
                articleView.bind(fragment.activity, page, true);
            }
        }

        return v;
    }

}
