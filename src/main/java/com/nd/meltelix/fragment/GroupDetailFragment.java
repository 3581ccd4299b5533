/*
 * Shows one group's header and its post list. The group comes from the host intent in
 * onActivityCreated. With network and a group, loadData runs a set of callbacks through
 * ViewUtil.runTasks, and a reload adds GroupInitLoadCallback. The static loaders send the member
 * request (page 1, size 5) and the topic request (page from the paging version, size 20), each
 * sharing a CountdownGate with its callback. Posts received on EventBus are inserted at the top of
 * the adapter's list.
 */
package com.nd.meltelix.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import de.greenrobot.event.EventBus;

import com.nd.meltelix.R;
import com.nd.meltelix.data.structure.GroupInfo;
import com.nd.meltelix.data.structure.Post;
import com.nd.meltelix.api.request.GetGroupMemberApi;
import com.nd.meltelix.api.request.GetGroupTopicListApi;
import com.nd.meltelix.contact.JsonResponseHandler;
import com.nd.meltelix.util.CountdownGate;
import com.nd.meltelix.util.ViewUtil;
import com.nd.meltelix.view.CommonHeadLMR2;

import java.util.HashMap;
import java.util.Map;

/**
 * 小组详情：加载GroupInfo和GroupPostList
 * 
 */
public class GroupDetailFragment extends BaseUserListFragment {

    private CommonHeadLMR2 headView;

    /**
     * Assigned in createAdapter; onEventMainThread writes straight into its posts list.
     */
    GroupPostAdapter adapter;

    /**
     * Null when the intent lacks "group_info"; both static loaders call getGroupId on it, so they
     * depend on loadData's null check.
     */
    GroupInfo groupInfo;

    // 请求小组信息
    static void loadGroupInfo(GroupDetailFragment fragment, CountdownGate monitor) {
        GetGroupMemberApi.requestGroupMembers(fragment.activity, fragment.groupInfo.getGroupId(), 1, 5,
                new GroupUserInfoCallback(fragment, monitor));
    }

    // 分页请求小组帖子
    static void loadGroupPosts(GroupDetailFragment fragment, CountdownGate monitor, boolean isReload) {
        long groupId = fragment.groupInfo.getGroupId();
        // The paging version is sent as the page number.
        int page = fragment.getDataManager().getVersion();
        GroupPostListCallback callback = new GroupPostListCallback(fragment, monitor, isReload);
        Map<String, String> params = new HashMap<String, String>();
        params.put("group_id", String.valueOf(groupId));
        params.put("page", String.valueOf(page));
        params.put("page_size", "20");
        new GetGroupTopicListApi().execute(fragment.activity, params, null,
                new JsonResponseHandler(callback));
    }

    @Override
    protected final void loadData(boolean isReload) {
        if (ViewUtil.checkNetwork(activity)) {
            if (groupInfo != null) {
                // A reload also runs GroupInitLoadCallback; loading further pages runs only the
                // label and refresh tasks.
                if (isReload) {
                    ViewUtil.runTasks(new LabelLoadCallback(this),
                            new GroupInitLoadCallback(this),
                            new GroupRefreshLoadCallback(this, isReload));
                    return;
                }
                ViewUtil.runTasks(new LabelLoadCallback(this),
                        new GroupRefreshLoadCallback(this, isReload));
                return;
            }
            // Reached with network but no group: the toast is shown, then the code falls through
            // to end the refresh, as the no-network path does.
            Toast.makeText(activity, "数据不存在", Toast.LENGTH_SHORT).show();
        }
        refreshListView.onRefreshComplete();
    }

    @Override
    protected final DataAdapter createAdapter() {
        adapter = new GroupPostAdapter(this, activity, this);
        return adapter;
    }

    @Override
    protected final int getTitleRes() {
        // Returns Integer.MIN_VALUE rather than a string id; the title is set on headView in
        // onActivityCreated instead.
        return Integer.MIN_VALUE;
    }

    @Override
    protected final View getHeaderView() {
        // Kept in headView so that onActivityCreated can configure it; while it is null, that
        // setup is skipped.
        headView = new CommonHeadLMR2(activity);
        return headView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Intent intent = getHostIntent();
        if (intent != null) {
        	groupInfo = intent.getParcelableExtra("group_info");
        }
        if (headView != null) {
        	headView.setLeftIcon(R.drawable.sl_btn_return);
        	headView.setLeftClickListener(new GroupCloseClickListener(this));
        	headView.setRightIcon1(R.drawable.label_icon_edit);
        	// Without a group the title is a placeholder and the edit icon is hidden, although its
        	// click listener is still attached.
        	if (groupInfo != null) {
        		headView.setTitleText(groupInfo.getGroupName());
                headView.setRightArea1Visibility(View.VISIBLE);
            } else {
                headView.setTitleText("...");
                headView.setRightArea1Visibility(View.INVISIBLE);
            }
        	headView.setRightClickListener1(new GroupPostClickListener(this));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for Post events only, paired with the unregister in onDestroy so the bus
        // drops its reference to this fragment.
        EventBus.getDefault().register(this, Post.class, new Class[0]);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this, new Class[]{Post.class});
    }

    /**
     * A received Post is put at the top of the list, then the group info load runs again when group info is present.
     */
    public void onEventMainThread(Post model) {
        if (model != null) {
            if (adapter.posts.isEmpty()) {
            	adapter.posts.add(model);
            } else {
            	adapter.posts.add(0, model);
            }
            adapter.notifyDataSetChanged();
            
            if (groupInfo != null) {
                ViewUtil.runTasks(new LabelLoadCallback(this),
                        new GroupInitLoadCallback(this));
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View targetView = super.onCreateView(inflater, container,
                savedInstanceState);
        return targetView;
    }
}
