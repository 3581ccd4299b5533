/*
 * Drives a paged ListView for subclasses that supply the adapter, the loader and an event tag.
 * onActivityCreated reads the arguments, adds a header placeholder, installs PageScrollListener
 * and the adapter, then calls loadData(true). Scrolling to the bottom calls loadData(false), and
 * the subclass passes its results to onDataLoaded, which updates paging, fills the adapter and
 * repositions the list. A posted String equal to getEventTag clears loadedIds, resets paging and
 * reloads, but only while the fragment sits between onResume and onPause.
 * onScrollStateChanged(int) lines the list up with an outer page's scroll offset.
 */
package com.nd.meltelix.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import com.nd.meltelix.R;
import com.nd.meltelix.callback.ScrollListener;
import com.nd.meltelix.data.FetchState;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import de.greenrobot.event.EventBus;

public abstract class BaseListFragment extends BaseActivityFragment implements ScrollListener {

    /* 翻页状态 */
    protected FetchState paging = new FetchState();
    /* 已加载的id */
    protected Set<Long> loadedIds = new HashSet<>();
    /* 用户id */
    protected long uid;
    /**
     * Read from the "page" argument and handed back to externalScrollListener on every scroll by
     * PageScrollListener.
     */
    int page;
    /**
     * Set only at the end of onActivityCreated; PageScrollListener loads more only once more than
     * 500 ms have passed since then.
     */
    long lastScrollTime;
    /* 翻页监听 */
    private AbsListView.OnScrollListener onScrollListener = new PageScrollListener(this);
    /* 列表控件 */
    private ListView listView;
    /* 列表Adapter */
    private DataAdapter adapter;
    /* 外部页面滚动 */
    protected ScrollListener externalScrollListener;

    // region 初始化

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Arguments must be set or this throws; a missing "page" or "uid" key reads as 0.
        Bundle argsate = getArguments();
        page = argsate.getInt("page");
        uid = argsate.getLong("uid");
        listView = (ListView) getView().findViewById(R.id.lv);
        // 占位符
        View headerPlaceHolder = LayoutInflater.from(activity).inflate(R.layout.view_header_placeholder, listView, false);
        // The placeholder is added before setAdapter and takes list position 0, so the first
        // adapter row sits at list position 1.
        listView.addHeaderView(headerPlaceHolder);
        listView.setOnScrollListener(onScrollListener);
        adapter = createAdapter();
        listView.setAdapter(adapter);
        loadData(true);
        // Stamped after the first loadData(true), so bottom-of-list scroll events in the next 500
        // ms request no second page.
        lastScrollTime = System.currentTimeMillis();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_homepage_lv, container, false);
        return view;
    }

    // endregion

    /**
     * 按外部页面的滚动位置定位列表
     *
     * @param state 顶部的y坐标
     */
    @Override
    public final void onScrollStateChanged(int state) {
        // A non-zero offset always repositions; an offset of 0 repositions only when the list is
        // already at the top, so a list the user scrolled down is left alone. E.g. state 120 puts
        // list position 1 at 120 px from the top.
        if (state != 0 || listView.getFirstVisiblePosition() <= 0) {
            listView.setSelectionFromTop(1, state);
        }
    }

    @Override
    public final void onScroll(AbsListView view, int progress) {
        // nothing.
    }

    /**
     * 设置栏目页滚动对象
     *
     * @param listener 滚动对象
     */
    public final void setScrollListener(ScrollListener listener) {
        externalScrollListener = listener;
    }


    // region Loader

    /**
     * @param refresh 是否刷新
     */
    protected final void onDataLoaded(boolean refresh, int statusCode, List<?> data, long dataTime) {
        // Any status other than 200 leaves paging, adapter and scroll position untouched.
        if (statusCode == 200) {
            // Long.MIN_VALUE means the response carried no time, and the previous end time is
            // kept.
            if (dataTime != Long.MIN_VALUE) {
                paging.setEndTime(dataTime);
            }
            int oldCount = Integer.MIN_VALUE;
            if (!refresh) {
                oldCount = adapter.getCount();
            }
            adapter.setData(refresh, data);
            int newCount = adapter.getCount();
            // On append, jumps to list position oldCount; e.g. 20 rows plus 10 new ones selects
            // position 20. An empty page keeps the count, so nothing moves.
            if (!refresh && newCount > oldCount) {
                listView.setSelection(oldCount);
            }
            if (refresh) {
                if (newCount > 0) {
                    // A refresh that produced rows scrolls back to position 0, the header
                    // placeholder.
                    listView.setSelection(0);
                }
            }
        }
    }

    protected abstract DataAdapter createAdapter();

    protected abstract void loadData(boolean refresh);

    // endregion

    // region 事件

    /**
     * 通知翻页加载刷新的事件类型
     */
    protected abstract String getEventTag();

    public void onEventMainThread(String event) {
        // Other tags are ignored; loadedIds and paging are cleared before the reload so the first
        // page starts from a clean state.
        if (!TextUtils.isEmpty(event) && event.equals(getEventTag())) {
            loadedIds.clear();
            paging.reset();
            loadData(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering here means a tag posted while paused triggers no reload.
        EventBus.getDefault().unregister(this, new Class[]{String.class});
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this, String.class, new Class[0]);
    }
    // endregion
}
