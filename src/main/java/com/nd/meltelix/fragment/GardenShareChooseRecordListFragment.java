/*
 * Lists one plant's records so that some can be chosen for a post. onBeforeSetAdapter reads the
 * plant from the host intent; while it is null, loadData just ends the refresh. Otherwise loadData
 * fetches up to 20 records through GardenNotePageRequest using the paging state's version and
 * start time, and hands the results to RecordListCallback. Selections live in imageMap, which a
 * reload clears and whose values getSelectedIds turns into integer ids.
 */
package com.nd.meltelix.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nd.meltelix.R;
import com.nd.meltelix.activity.PhotoSlideActivity;
import com.nd.meltelix.data.FetchState;
import com.nd.meltelix.data.structure.GardenNoteData;
import com.nd.meltelix.data.structure.GardenPlantData;
import com.nd.meltelix.data.structure.ImageInfo;
import com.nd.meltelix.d.garden.GardenNotePageRequest;
import com.nd.meltelix.util.ViewUtil;
import com.nd.meltelix.view.CommonHeadLMR2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发帖时选择记录的页面
 * 
 */
public class GardenShareChooseRecordListFragment extends PullRefreshListFragment {

    ShareRecordAdapter adapter;

    private FetchState pagingState = new FetchState();

    /**
     * Selection store; only its values are read, and each must parse as an integer after trimming,
     * or getSelectedIds throws NumberFormatException.
     */
    HashMap<String, String> imageMap = new HashMap<String, String>();

    GardenPlantData plant = null;

    List<GardenNoteData> notes = new ArrayList<GardenNoteData>();

    /**
     * This private flag is not reassigned anywhere in the class, so the "完成" button appears
     * whenever a plant is present.
     */
    private boolean showCompleteButton = true;// false 非完成 true 完成

    // 打开记录图片的大图浏览
    static void openPhotoSlides(GardenShareChooseRecordListFragment fragment, Activity activity,
            GardenNoteData note) {
        // Nothing opens when the note has no pictures; null entries are skipped, so the slide list
        // can be shorter than pictures.
        if (note.pictures != null && !note.pictures.isEmpty()) {
            ArrayList<String> urls = new ArrayList<String>();
            for (ImageInfo info : note.pictures) {
                if (info != null) {
                    urls.add(info.mOriginalUrl);
                }
            }
            Intent intent = new Intent(activity, PhotoSlideActivity.class);
            intent.putStringArrayListExtra("image_urls", urls);
            activity.startActivity(intent);
        }
    }

    // 将已选记录的值转换为整数列表
    static ArrayList<Integer> getSelectedIds(GardenShareChooseRecordListFragment fragment) {
        ArrayList<Integer> ids = new ArrayList<Integer>();
        for (Map.Entry<String, String> entry : fragment.imageMap.entrySet()) {
            // The order follows HashMap iteration, not the order of selection; an empty map gives
            // an empty list.
            ids.add(Integer.parseInt(entry.getValue().trim()));
        }
        return ids;
    }

    @Override
    protected final int getListViewId() {
        return R.id.pullToRefreshListView;
    }

    @Override
    protected final void loadData(boolean isReload) {
        // Without network, onRefreshComplete ends the pull-to-refresh state at once and no request
        // is made.
        boolean isNetworkAvailable = ViewUtil.checkNetwork(activity);
        if (!isNetworkAvailable) {
            refreshListView.onRefreshComplete();
            return;
        }
        if (plant != null) {
            if (isReload) {
                // Cleared only on reload, so selections survive when another page is appended.
                imageMap.clear();
            }
            // Page size is fixed at 20; isReload is passed to RecordListCallback together with
            // this fragment.
            GardenNotePageRequest.fetchPage(activity, plant.plantid,
                    20, pagingState.getVersion(),
                    pagingState.getStartTime(),
                    new RecordListCallback(this, isReload));
        } else {
            refreshListView.onRefreshComplete();
        }
    }

    @Override
    protected final DataAdapter createAdapter() {
        adapter = new ShareRecordAdapter(this);
        return adapter;
    }

    @Override
    protected final void onDataLoaded(boolean isReload, List<?> data) {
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
        return pagingState;
    }

    @Override
    protected final void onBeforeSetAdapter() {
        Intent intent = getHostIntent();
        if (intent != null) {
            // Key "key_plant_data"; a missing extra leaves plant null, which blocks loading and
            // keeps both the title and the done button unset.
            plant = intent.getParcelableExtra("key_plant_data");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public final void finishActivity() {
        activity.finish();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View targetView = inflater.inflate(
                R.layout.fragment_garden_daily_record_list, container, false);
        return targetView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View targetView = getView();
        // 设置头部标题
        CommonHeadLMR2 head = (CommonHeadLMR2)targetView.findViewById(R.id.head);
        head.setLeftIcon(R.drawable.sl_btn_return);
        head.setLeftClickListener(new ShareChooseClickListener(this));
        if (plant != null) {
            head.setTitleText(plant.name);
        }
        // The done button needs both the flag and a plant; it is wired to SharePostClickListener.
        if (showCompleteButton) {
            if (plant != null) {
                String text1 = "完成";
                head.setRightText1(text1);
                head.setRightArea1Visibility(View.VISIBLE);
                head.setRightClickListener1(new SharePostClickListener(this));
            }
        }
    }
}
