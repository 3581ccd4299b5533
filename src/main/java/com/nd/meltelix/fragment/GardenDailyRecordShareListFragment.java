/*
 * Shows the diary notes shared under one share id, with the header titled after the sharer's
 * nickname. onBeforeSetAdapter reads the plant, the post, the share id and an editable flag from
 * host intent extras. loadData sends a signed "garden/noteshareget" request and hands the reply to
 * GardenNoteRequestCallback. A NavEvent carrying the same plant id replaces plantData and redraws
 * adapter6, and finishWithResult posts the plant back as a PlantResultEvent before closing. The
 * list only pulls from the top and never loads further pages.
 */
package com.nd.meltelix.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.util.CacheUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.nd.meltelix.R;
import com.nd.meltelix.cordova.NavEvent;
import com.nd.meltelix.data.FetchState;
import com.nd.meltelix.data.structure.GardenNoteData;
import com.nd.meltelix.data.structure.GardenPlantData;
import com.nd.meltelix.data.structure.Post;
import com.nd.meltelix.flavor.RpcRequests;
import com.nd.meltelix.d.garden.NoteShareGetRequest;
import com.nd.meltelix.contact.JsonResponseHandler;
import com.nd.meltelix.util.ViewUtil;
import com.nd.meltelix.view.CommonHeadLMR2;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 植物记录本
 * 
 * 
 */
public class GardenDailyRecordShareListFragment extends PullRefreshListFragment {

    private FetchState paging = new FetchState();
    GardenPlantData plantData = null;
    List<GardenNoteData> notes = new ArrayList<GardenNoteData>();
    boolean editable = false;
    Post post;
    private long shareId;

    @Override
    protected final int getListViewId() {
        return R.id.pullToRefreshListView;
    }

    @Override
    protected final void loadData(boolean isManual) {
        // A plant must be present even though only the share id is sent; otherwise the refresh is
        // simply ended.
        if (ViewUtil.checkNetwork(activity) && plantData != null) {
            FragmentActivity activity = this.activity;
            // The share id is sent as a string, for example 0 becomes "0".
            String mShareId = String.valueOf(shareId);
            GardenNoteRequestCallback callback = new GardenNoteRequestCallback(this, isManual);
            JSONObject params = new JSONObject();
            try {
                params.put("shareid", mShareId);
            } catch (Exception e) {
            }
            NoteShareGetRequest req = new NoteShareGetRequest();
            // Signed for "garden/noteshareget"; the JSON reply goes to GardenNoteRequestCallback
            // together with isManual.
            req.execute(activity, null, RpcRequests.buildSignedParams("garden/noteshareget", params),
                    new JsonResponseHandler(callback));
        } else {
            refreshListView.onRefreshComplete();
        }
    }

    @Override
    protected final void onDataLoaded(boolean isManual, List<?> loaded) {
    }

    private GardenDailyRecordAdapter adapter6;
    @Override
    protected final DataAdapter createAdapter() {
        adapter6 = new GardenDailyRecordAdapter(this);
        return adapter6;
    }

    @Override
    protected final boolean canLoad() {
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
        Intent intent = getHostIntent();
        if (intent != null) {
            editable = intent.getBooleanExtra("key_editable", false);
            plantData = intent.getParcelableExtra("key_plant_data");
            post = intent.getParcelableExtra("key_post");
            // shareId falls back to 0 when the key_shareid extra is missing.
            shareId = intent.getLongExtra("key_shareid", 0L);
        }
    }
    
    public final void finishWithResult() {
        // Builds the same keys and edit code 2 as GardenDailyRecordListFragment's result bundle;
        // no event is posted without a plant.
        if (plantData != null) {
            GardenPlantData plant = plantData;
            Bundle data = new Bundle();
            data.putInt("result_key_edit", 2);
            data.putParcelable("result_key_plant_data", plant);
            
            PlantResultEvent pre = new PlantResultEvent(data);
            EventBus.getDefault().post(pre);
        }
        activity.finish();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        View root = getView();
        CommonHeadLMR2 head = (CommonHeadLMR2) root.findViewById(R.id.head);
        
        head.setLeftIcon(R.drawable.sl_btn_return);
        head.setLeftClickListener(new ShareListClickListener(this));
        if (plantData != null) {
            head.setTitleText(plantData.name);
        }
        
        // pull from start only.
        refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        // This title replaces the plant name set above and depends on post having been read from
        // key_post.
        head.setTitleText(new StringBuilder().append(post.getNickname()).append("的分享").toString());
        
        head.setRightText1("更多");
        head.setRightArea1Visibility(View.VISIBLE);
        // The header is passed to the listener together with the fragment.
        head.setRightClickListener1(new ShareMoreClickListener(this, head));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus e = EventBus.getDefault();
        // Registers only for NavEvent; the matching unregister happens in onDestroy.
        e.register(this, NavEvent.class, new Class[0]);
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_garden_daily_record_list, container, false);
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus e = EventBus.getDefault();
        e.unregister(this, new Class[]{ NavEvent.class });
    }

    public void onEventMainThread(NavEvent e) {
        GardenPlantData p = null;
        try {
            // The event data is parsed as plant data; a parse failure is logged and leaves p null.
            p = CacheUtils.parseGardenPlantData(e.data.toString());
        } catch (Exception ex) {
            Log.w("onEventMainThread", "LKNavEventBusObject:" + ex);
        }
        // Only an event for the plant already shown replaces plantData and redraws the list.
        if (p!=null && adapter6!=null
                && plantData!=null && p.plantid==plantData.plantid) {
            plantData = p;
            adapter6.notifyDataSetChanged();
        }
    }
}
