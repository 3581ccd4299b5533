/*
 * Shows the enrollment orders for one free-share post in a pull-to-refresh list loaded from the
 * server. The post comes from the host intent under "key_post". loadData signs a "share/orderpage"
 * request for that post and hands the reply to FreeShareOrderCallback together with this fragment.
 * removeOrder sends a "share/orderremove" request, and a RemoveOrderEvent received on the main
 * thread marks the matching order as removed. The fragment listens on the default EventBus from
 * onCreate until onDestroy, and it only refreshes: it never loads further pages.
 */
package com.nd.meltelix.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nd.meltelix.R;
import com.nd.meltelix.data.FetchState;
import com.nd.meltelix.data.UserSessionManager;
import com.nd.meltelix.data.enums.EnrollStatus;
import com.nd.meltelix.data.structure.FreeShareOrder;
import com.nd.meltelix.data.structure.Post;
import com.nd.meltelix.flavor.RpcRequests;
import com.nd.meltelix.d.garden.ShareOrderPageRequest;
import com.nd.meltelix.d.garden.ShareOrderRemoveRequest;
import com.nd.meltelix.contact.JsonResponseHandler;
import com.nd.meltelix.util.ViewUtil;
import com.nd.meltelix.view.CommonHeadLMR2;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 免费领名单
 *
 */
public class FreeShareEnrollListFragment extends PullRefreshListFragment{
    
    CommonHeadLMR2 header;
    
    /**
     * Paging state whose version is sent as the page number and whose start time is sent as the
     * update timestamp; getDataManager hands it to the base class.
     */
    private FetchState paging = new FetchState();
    List<FreeShareOrder> orders = new ArrayList<FreeShareOrder>();
    Post post;

    // Asks the server to remove the given order.
    static void removeOrder(FreeShareEnrollListFragment fragment, FreeShareOrder order) {
        // Nothing is sent when checkNetwork reports no network, so the order stays as it is.
        if (ViewUtil.checkNetwork(fragment.activity)) {
            FragmentActivity activity = fragment.activity;
            long orderId = order.mOrderId;
            RemoveOrderCallback callback = new RemoveOrderCallback(fragment, order);

            JSONObject params = new JSONObject();
            try {
                params.put("orderid", orderId);
            } catch (Exception e) {
            }
            ShareOrderRemoveRequest req = new ShareOrderRemoveRequest();
            // The params are signed for the "share/orderremove" method, and the JSON reply goes to
            // RemoveOrderCallback, which holds both the fragment and the order being removed.
            req.execute(activity, null, RpcRequests.buildSignedParams("share/orderremove", params),
                    new JsonResponseHandler(callback));
        }
    }

    // Whether the current user is the poster of the shown post.
    static boolean isPostOwner(FreeShareEnrollListFragment fragment) {
        // Compares the post's poster uid with the logged-in user's id, so post must already have
        // been read from the host intent.
        return fragment.post.getPosterUid() == UserSessionManager.INSTANCE.getUserId();
    }

    @Override
    protected final int getListViewId() {
        return R.id.pullToRefreshListView;
    }

    @Override
    protected final void loadData(boolean isManual) {
        // When offline, the pull refresh is ended at once so the refresh indicator does not stay
        // on screen.
        if (ViewUtil.checkNetwork(activity)) {
            FetchState fs = paging;
            // The paging version serves as the page number, with 20 orders per page.
            int page = fs.getVersion();
            long lastTime = fs.getStartTime();
            long postid = post.getPostId();
            
            FragmentActivity activity = this.activity;
            FreeShareOrderCallback callback = new FreeShareOrderCallback(this, isManual);

            JSONObject params = new JSONObject();
            try {
                params.put("postid", postid);
                params.put("numperpage", 20);
                params.put("pagenum", page);
                // The timestamp is sent only past the first page and only when a start time was
                // recorded, with Long.MIN_VALUE meaning none; page 1 therefore never carries it.
                if (page != 1 && lastTime != Long.MIN_VALUE) {
                    params.put("updatetimestamp", lastTime);
                }
            } catch (Exception e) {
            }
            ShareOrderPageRequest req = new ShareOrderPageRequest();
            // Signed for "share/orderpage"; FreeShareOrderCallback receives the parsed reply
            // together with the isManual flag.
            req.execute(activity, null, RpcRequests.buildSignedParams("share/orderpage", params),
                    new JsonResponseHandler(callback));
        } else {
            refreshListView.onRefreshComplete();
        }
    }

    @Override
    protected final void onDataLoaded(boolean isManual, List<?> loaded) {
    }

    private FreeShareOrderAdapter adapter4;
    @Override
    protected final DataAdapter createAdapter() {
        // A typed reference is kept here as well as the one returned to the base class.
        adapter4 = new FreeShareOrderAdapter(this);
        return adapter4;
    }

    @Override
    protected final boolean canLoad() {
        // 不支持继续加载
        return false;
    }

    @Override
    protected final void loadNextPage() {
    }

    @Override
    protected final FetchState getDataManager() {
        return paging;
    }

    @Override
    protected final void onBeforeSetAdapter() {
    }
    
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            // Any exception while reading the intent or its parcel leaves post null.
            Intent it = getHostIntent();
            if (it!=null) {
                post = it.getParcelableExtra("key_post");
            }
        } catch (Exception e) {
            post = null;
        }

        header = (CommonHeadLMR2) getView().findViewById(R.id.head);
        
        String title = activity.getString(R.string.free_share_enroll);
        header.setTitleText(title);
        header.setLeftClickListener(new FinishClickListener(this));
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus e = EventBus.getDefault();
        // Registers only for RemoveOrderEvent; the matching unregister happens in onDestroy.
        e.register(this, RemoveOrderEvent.class, new Class[0]);
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_free_share_enroll, container, false);
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus e = EventBus.getDefault();
        e.unregister(this, new Class[]{ RemoveOrderEvent.class });
    }

    public void onEventMainThread(RemoveOrderEvent e) {
        if (e!=null && adapter!=null) {
            // Events with no order, events that arrive while no post is loaded, and events for
            // another post's orders are all ignored.
            if (post==null || e.order==null || e.order.mPostId!=post.getPostId()) {
               return;
            }
            try {
                // The removed status is written into the event's own order object, and the base
                // class adapter is then asked to redraw.
                e.order.mStatus = EnrollStatus.REMOVED.code;
                adapter.notifyDataSetChanged();
            } catch (Exception ex) {
            }
        }
    }
}
