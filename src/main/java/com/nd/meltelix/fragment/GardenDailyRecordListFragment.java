/*
 * Shows one plant's diary notes in a pull-to-refresh list, and lets the user add or edit notes
 * when allowed. onBeforeSetAdapter reads the plant, an editable flag and a biz-activity flag from
 * host intent extras. onActivityCreated then builds the header and two one-time guide images from
 * them. Adding or editing a note opens DlyRecActivity with request code 1020 or 1021;
 * onActivityResult puts the returned note into notes, redraws adapter5 and refetches the plant. A
 * NavEvent carrying the same plant id replaces plantData, and finishWithResult posts the plant
 * back as a PlantResultEvent before closing the activity.
 */
package com.nd.meltelix.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.common.util.CacheUtils;
import com.nd.meltelix.R;
import com.nd.meltelix.activity.DlyRecActivity;
import com.nd.meltelix.callback.NoteActionListener;
import com.nd.meltelix.cordova.NavEvent;
import com.nd.meltelix.data.FetchState;
import com.nd.meltelix.data.structure.GardenNoteData;
import com.nd.meltelix.data.structure.GardenPlantData;
import com.nd.meltelix.d.garden.GardenNotePageRequest;
import com.nd.meltelix.d.garden.GetPlantRequest;
import com.nd.meltelix.d.garden.GardenIsExistNoteRequest;
import com.nd.meltelix.util.ActivityLauncher;
import com.nd.meltelix.util.AppUtils;
import com.nd.meltelix.util.ViewUtil;
import com.nd.meltelix.view.CommonHeadLMR2;
import com.nd.meltelix.view.DatePicker;
import com.nd.meltelix.view.PlantEditPopup;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 植物记录本
 * 
 * 
 */
public class GardenDailyRecordListFragment extends PullRefreshListFragment {

    private FetchState paging = new FetchState();
    GardenPlantData plantData = null;
    List<GardenNoteData> notes = new ArrayList<GardenNoteData>();
    /**
     * The header shows the "编辑" button only when this flag is true and a plant is known.
     */
    boolean editable = false;
    ImageView firstRecordButton,growthRecordButton;
    /**
     * Read from the intent; it gates the two guide images shown once each.
     */
    private boolean comingFromBizActivity = false;

    @Override
    protected final int getListViewId() {
        return R.id.pullToRefreshListView;
    }

    @Override
    protected final void loadData(boolean isManual) {
        // Without network or without a plant, the refresh is simply ended.
        if (ViewUtil.checkNetwork(activity) && plantData != null) {
            FetchState fs = paging;
            // The page number is the paging version, with 20 notes per page; lastTime is passed as
            // is, and DiaryListLoadCallback receives the page.
            int page = fs.getVersion();
            long lastTime = fs.getStartTime();

            Activity activity = this.activity;
            long plantId = plantData.plantid;
            DiaryListLoadCallback callback = new DiaryListLoadCallback(this, isManual);
            GardenNotePageRequest.fetchPage(activity, plantId, 20, page, lastTime, callback);
        } else {
            refreshListView.onRefreshComplete();
        }
    }

    @Override
    protected final void onDataLoaded(boolean isManual, List<?> loaded) {
    }

    DiaryListAdapter adapter5;
    @Override
    protected final DataAdapter createAdapter() {
        // adapter5 is the reference that onActivityResult and the NavEvent handler use to redraw
        // the list.
        adapter5 = new DiaryListAdapter(this);
        return adapter5;
    }

    @Override
    protected final boolean canLoad() {
        // Only full refreshes are done; loadNextPage is never needed.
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
        // Missing extras leave the defaults: not editable, not from a biz activity, and a null
        // plant, because getParcelableExtra returns null when the extra is absent.
        Intent intent = getHostIntent();
        if (intent != null) {
            editable = intent.getBooleanExtra("key_editable", false);
            plantData = intent.getParcelableExtra("key_plant_data");
            comingFromBizActivity = intent.getBooleanExtra("is_coming_from_biz_activity", false);
        }
    }

    /**
     * Packs an edit code and the plant under result_key_edit and result_key_plant_data;
     * finishWithResult uses code 2.
     */
    private static Bundle buildResultBundle(int edit, GardenPlantData plantData){
        Bundle result = new Bundle();
        result.putInt("result_key_edit", edit);
        result.putParcelable("result_key_plant_data", plantData);
        return result;
    }

    // Always builds the result with edit mode 1, whatever edit is passed.
    static Bundle buildEditResultBundle(GardenDailyRecordListFragment fragment, int edit, GardenPlantData plantData) {
        return buildResultBundle(1, plantData);
    }
    
    public final void finishWithResult() {
        // No event is posted when no plant is loaded, but the activity closes in either case.
        if (plantData != null) {
            Bundle data = buildResultBundle(2, plantData);
            
            PlantResultEvent pre = new PlantResultEvent(data);
            EventBus.getDefault().post(pre);
        }
        activity.finish();
    }

    public final void onEditClick() {
        AppUtils.reportClickEvent("plant_manage", "编辑");
        // The click is reported every time, but the edit popup opens only when editing is allowed
        // and a plant is known.
        if (editable
                && plantData != null) {

            DiaryEditActionCallback callback = new DiaryEditActionCallback(this);
            PlantEditPopup.show(activity, getView(), true, callback);
        }
    }

    protected final void refreshPlantState() {
        // Refetches the plant through GetPlantRequest, with PlantDataCallback receiving the
        // result; it is skipped when offline or when no plant is known.
        if (CacheUtils.isNetworkAvailable(activity)
                && plantData != null) {

            Activity activity = this.activity;
            long plantId = plantData.plantid;
            PlantDataCallback callback = new PlantDataCallback(this);
            GetPlantRequest.getPlant(activity, plantId, callback);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        View root = getView();
        CommonHeadLMR2 head = (CommonHeadLMR2) root.findViewById(R.id.head);
        
        head.setLeftIcon(R.drawable.sl_btn_return);
        head.setLeftClickListener(new LoadClickListener(this));
        // Without a plant, the title is left as the layout set it.
        if (plantData != null) {
            head.setTitleText(plantData.name);
        }
        if (editable
                && plantData != null) {
            head.setRightText1("编辑");
            head.setRightArea1Visibility(View.VISIBLE);
            head.setRightClickListener1(new RefreshClickListener(this));
        }
        
        firstRecordButton = (ImageView) root.findViewById(R.id.first_record);
        growthRecordButton = (ImageView) root.findViewById(R.id.growth_record);
        firstRecordButton.setOnClickListener(new HideMaskClickListener(this));
        growthRecordButton.setOnClickListener(new HideSecondViewClickListener(this));
        
        // Each guide image appears at most once: the preference defaults to true, meaning not yet
        // shown, and is committed as false before the image is made visible.
        if(comingFromBizActivity){
            SharedPreferences guideTagsSp = PreferenceManager.getDefaultSharedPreferences(activity);
            boolean isFirstIn = guideTagsSp.getBoolean("guide_for_biz_activity_step_1", true);
            if(isFirstIn) {
                guideTagsSp.edit().putBoolean("guide_for_biz_activity_step_1", false).commit();
                firstRecordButton.setVisibility(View.VISIBLE);
            }
        }
   }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 1020 comes from openAddNoteActivity; resultCode -1 is required and a missing note
        // is ignored.
        if (requestCode==1020) {
            if (resultCode==-1/*Activity.RESULT_OK*/ 
                    && data!=null) {
                GardenNoteData note = data.getParcelableExtra("intent_key_result_data");
                if (note!=null) {
                    if(comingFromBizActivity){
                        SharedPreferences guideTagsSp = PreferenceManager.getDefaultSharedPreferences(activity);
                        boolean isFirstIn = guideTagsSp.getBoolean("guide_for_biz_activity_step_2", true);
                        if(isFirstIn) {
                            guideTagsSp.edit().putBoolean("guide_for_biz_activity_step_2", false).commit();
                            growthRecordButton.setVisibility(View.VISIBLE);
                        }
                    }
                    // The new note is inserted at index 0 so it shows first, after which the plant
                    // is refetched.
                    notes.add(0, note);
                    adapter5.notifyDataSetChanged();
                    refreshPlantState();
                }
            }
            return;
        } else if (requestCode==1021) {
            if (resultCode==-1/*Activity.RESULT_OK*/ 
                    && data!=null) {
                GardenNoteData note = data.getParcelableExtra("intent_key_result_data");
                if (note!=null) {
                    int len=notes.size();
                    for (int i = 0; i < len; i++) {
                        if (notes.get(i).noteid 
                                == note.noteid) {
                            notes.set(i, note);
                            adapter5.notifyDataSetChanged();
                            refreshPlantState();
                            break;
                        }
                    }
                }
            }
            return;
        }
        // Any other request code goes to the base class.
        super.onActivityResult(requestCode, resultCode, data);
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
        // Only the same plant replaces plantData: an event for plant 12 while plant 15 is shown is
        // dropped.
        if (p!=null && adapter5!=null
                && plantData!=null && p.plantid==plantData.plantid) {
            plantData = p;
            adapter5.notifyDataSetChanged();
        }
    }


    /**
     * 跳转至添加成长记录日记页面
     */
    public static void openAddNoteActivity(Activity activity, Fragment fragment, long plantId, String time) {
        Intent it = new Intent(activity, DlyRecActivity.class);
        // Action 0 opens add mode; the result returns to onActivityResult under request code 1020.
        it.putExtra("action", 0);
        it.putExtra("plantid", plantId);
        it.putExtra("add_time", time);

        new ActivityLauncher(fragment).launch(activity, it, 1020);
    }


    /**
     * 跳转至编辑日记页面
     */
    public static void openEditNoteActivity(Activity activity, Fragment fragment, GardenNoteData info){
        Intent it = new Intent(activity, DlyRecActivity.class);
        // Action 1 opens edit mode for the given note; the result returns under request code 1021.
        it.putExtra("action", 1);
        it.putExtra("info", info);

        new ActivityLauncher(fragment).launch(activity, it, 1021);
    }

    /**
     * 点击添加成长记录 弹出日期选择框
     */
    public static void showAddGrowthDialog(Activity activity, Fragment fragment, GardenPlantData plantData,
                                    NoteActionListener listener) {

        AppUtils.reportClickEvent("diary_add", "添加成长日记");
        // The click is reported even without a plant, but then no date picker opens.
        if (plantData != null) {

            DatePickedListener DatePickedListener = new DatePickedListener(activity, plantData, listener);

            DatePicker.show(activity, fragment.getView(), DatePickedListener);
        }
    }

    // Requests the plant's note for the given date.
    static void queryNoteByDate(Activity activity, GardenPlantData plantData, String date,
                                NoteActionListener listener) {
        AddDiaryCallback callback = new AddDiaryCallback(activity, plantData, date, listener);
        // plantData must not be null here; the existence check's answer goes to AddDiaryCallback
        // along with the activity, plant, date and listener.
        GardenIsExistNoteRequest.checkNoteExists(activity, plantData.plantid, date, callback);
    }
}
