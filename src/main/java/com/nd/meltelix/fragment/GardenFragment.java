/*
 * Shows a garden of plants and daily tasks in a pull-to-refresh expandable list that is rendered
 * by adapter8. Loading goes loadData, then a login check when the garden is the current user's,
 * then fetchGarden. fetchGarden runs PlantPageLoader, plus TodayTaskLoader on a refresh when the
 * schedule is shown, and RefreshCallback handles the results. The plants list is shared with the
 * adapter, and the event-bus handlers keep it in step with plants added, edited or deleted on
 * other pages. The static pendingTarget, set when the add-plant page is opened, decides which page
 * follows the next NavEvent. The myGarden, showSchedule and userId fields filled in onPrepare
 * decide whose garden is shown and whether tasks load.
 */
package com.nd.meltelix.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.util.CacheUtils;
import com.nd.meltelix.R;
import com.nd.meltelix.activity.CommonCordovaActivity;
import com.nd.meltelix.activity.LabelDetailActivity;
import com.nd.meltelix.cordova.NavEvent;
import com.nd.meltelix.data.FetchState;
import com.nd.meltelix.data.IntStringPair;
import com.nd.meltelix.data.UserSessionManager;
import com.nd.meltelix.data.structure.GardenDatetaskData;
import com.nd.meltelix.data.structure.GardenPlantData;
import com.nd.meltelix.util.LoginChecker;
import com.nd.meltelix.util.ViewUtil;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import de.greenrobot.event.EventBus;

public class GardenFragment extends BasePullListFragment {

    final AtomicBoolean plantLoading = new AtomicBoolean(false);

    final AtomicBoolean datetaskLoading = new AtomicBoolean(false);

    final List<GardenDatetaskData> datetasks = new ArrayList<GardenDatetaskData>();

    final AtomicBoolean plantRefreshing = new AtomicBoolean(false);

    final AtomicBoolean datetaskRefreshing = new AtomicBoolean(false);

    /**
     * Plant rows shown by adapter8. The event handlers replace, insert or remove entries by
     * plantid and then notify the adapter.
     */
    final List<GardenPlantData> plants = new ArrayList<GardenPlantData>();

    DailyTaskAdapter adapter8;

    final AtomicBoolean initialized = new AtomicBoolean(false);

    private final FetchState dataHolder = new FetchState();

    boolean myGarden = false;
    private boolean showSchedule = false;
    /**
     * Stays Long.MIN_VALUE unless onPrepare finds a user_id key.
     */
    long userId = Long.MIN_VALUE;

    final View.OnClickListener addPlantClickListener = new AddPlantClickListener(this);

    /**
     * Static, so it is shared by every GardenFragment instance. The first NavEvent handler to run
     * takes it and clears it with getAndSet(null).
     */
    private static AtomicReference<IntStringPair> pendingTarget = new AtomicReference<IntStringPair>();

    /**
     * Uses the type page when id is null and the name page carrying the id otherwise. For code 3
     * it appends the query part of target.text: id 5 with text "page.html?a=1" gives
     * "add_plant/add_plant_name.html?id=5&a=1", and a null id gives
     * "add_plant/add_plant_type.html?a=1". target must not be null, because target.code is read.
     */
    public static void openAddPlant(Activity activity, IntStringPair target, Long id) {
        pendingTarget.set(target);
        String url;
        if (id == null) {
            url = "add_plant/add_plant_type.html";
        } else {
            url = "add_plant/add_plant_name.html?id=" + id;
        }
        if (target.code == 3) {
            // A null or malformed target.text throws here. The exception is swallowed, and the
            // page opens without the extra query.
            try {
                URI uri = URI.create(target.text);
                String query = uri.getQuery();
                if (!TextUtils.isEmpty(query)) {
                    if (url.contains("?")) {
                        url = url + "&" + query;
                    } else {
                        url = url + "?" + query;
                    }
                }
            } catch (Exception ignored) {
            }
        }
        CommonCordovaActivity.startUrl(activity, url);
    }

    /**
     * Looks up the label for the plant's breed. LabelChooseCallback then opens its detail page,
     * creating or retyping the label first when needed.
     */
    private void openBreedDetail(GardenPlantData data) {
        String breed = data.breed;

        LabelDetailActivity.requestPosts(activity, breed,
                new LabelChooseCallback(this, breed));
    }

    /**
     * Always sets the show-schedule flag. In onPrepare these arguments override host intent extras
     * that use the same keys.
     */
    public static Fragment newInstance(boolean myGarden) {
        Bundle arguments = new Bundle();
        arguments.putBoolean("key_my_garden_flag", myGarden);
        arguments.putBoolean("key_show_schedule_flag", true);
        Fragment gardenFragment = new GardenFragment();
        gardenFragment.setArguments(arguments);
        return gardenFragment;
    }

    /**
     * The boolean is passed straight to setRefreshing after 250 ms: true shows the refresh
     * indicator and false stops it.
     */
    private void showRefreshingDelayed(boolean delayed) {
        pullList.postDelayed(new SetRefreshingRunnable(this, delayed), 250);
    }

    final void fetchGarden(boolean refreshing) {
        // Without a network connection the refresh is completed at once, so the pull indicator
        // does not keep spinning.
        if (ViewUtil.checkNetwork(activity)) {
            // The today-task loader is passed as null unless this is a refresh and
            // shouldShowSchedule holds. In that case only the plant page is requested.
            ViewUtil.runTasks(new RefreshCallback(this),
                    refreshing && shouldShowSchedule() ? new TodayTaskLoader(this) : null,
                    new PlantPageLoader(this, refreshing));
        } else {
            pullList.onRefreshComplete();
        }
    }

    final boolean isCurrentUser() {
        // myGarden short-circuits the check. Otherwise the requested userId must equal the
        // session's user id.
        return myGarden || UserSessionManager.INSTANCE.getUserId() == userId;
    }

    final boolean shouldShowSchedule() {
        return showSchedule && isCurrentUser();
    }

    // The garden owner: the logged-in user for "my garden", otherwise the requested user
    static long getGardenUserId(GardenFragment fragment) {
        return fragment.myGarden ? UserSessionManager.INSTANCE.getUserId() : fragment.userId;
    }

    @Override
    protected final int getListViewId() {
        return R.id.pr_expandableListView;
    }

    @Override
    protected final void loadData(boolean refreshing) {
        // The owner's own garden is loaded only after a login check, which GardenRefreshCallback
        // answers. Other users' gardens are fetched directly.
        if (isCurrentUser()) {
            LoginChecker.checkLogin(activity, new GardenRefreshCallback(this, refreshing));
        } else {
            fetchGarden(refreshing);
        }
    }

    @Override
    protected final ExpandableDataAdapter createAdapter() {
        adapter8 = new DailyTaskAdapter(this);
        return adapter8;
    }

    @Override
    protected final FetchState getDataManager() {
        return dataHolder;
    }

    @Override
    protected final void requestRefreshIfEmpty() {

    }

    @Override
    public final void requestRefresh() {
        // getAndSet(false) lets only the first call act. The spinner is shown only when the
        // adapter has no rows yet. This relies on adapter8 having been set by createAdapter.
        if (firstLoad.getAndSet(false)) {
            if (!adapter8.hasItems()) {
                showRefreshingDelayed(true);
            }
        }
    }

    @Override
    protected final void onPrepare() {
        // Intent extras are copied first and fragment arguments second, so arguments win on shared
        // keys. A key that is absent from both leaves the field at its default. For example, an
        // intent user_id of 42 with no user_id argument gives userId 42.
        Intent intent = getHostIntent();
        final Bundle bundle = new Bundle();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                bundle.putAll(extras);
            }
        }
        Bundle arguments = getArguments();
        if (arguments != null) {
            bundle.putAll(arguments);
        }
        if (bundle.containsKey("key_my_garden_flag")) {
            myGarden = bundle.getBoolean("key_my_garden_flag", myGarden);
        }
        if (bundle.containsKey("key_show_schedule_flag")) {
            showSchedule = bundle.getBoolean("key_show_schedule_flag", showSchedule);
        }
        if (bundle.containsKey("user_id")) {
            userId = bundle.getLong("user_id", userId);
        }
    }

    @Override
    protected final void onLoaded() {
        // Clears the adapter's rows when no one is logged in.
        if (!UserSessionManager.INSTANCE.isLoggedIn()) {
            adapter8.reset();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Removes the expandable list's default group arrow.
        listView.setGroupIndicator(null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Subscribes to String, PlantResultEvent and NavEvent messages. onDestroy unregisters the
        // same three types.
        EventBus.getDefault().register(this, String.class,
                new Class[]{PlantResultEvent.class, NavEvent.class});
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_garden, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this, new Class[]{
                String.class, PlantResultEvent.class, NavEvent.class});
    }

    public void onEventMainThread(NavEvent event) {
        GardenPlantData data = null;
        try {
            // A parse failure is only logged. data then stays null and the event is dropped below.
            data = CacheUtils.parseGardenPlantData(event.data.toString());
        } catch (Exception e) {
            Log.w("onEventMainThread", "LKNavEventBusObject:" + e);
        }

        // The event is also dropped when the adapter has not been created yet.
        if (data == null || adapter8 == null) {
            return;
        }

        // 遍历当前集合，寻找是否存在这株盆栽，不存在则添加一株
        boolean found = false;
        for (int i = 0; i < plants.size(); i++) {
            final GardenPlantData plant = plants.get(i);
            if (plant != null && plant.plantid == data.plantid) {
                plants.set(i, data);
                found = true;
                break;
            }
        }
        // A plant that is not in the list is put first. Both branches place it at index 0.
        if (!found) {
            if (plants.isEmpty()) {
                plants.add(data);
            } else {
                plants.add(0, data);
            }
        }
        adapter8.notifyDataSetChanged();

        // Taken and cleared for every NavEvent, whatever its bizType, so a target serves at most
        // one event.
        IntStringPair target = pendingTarget.getAndSet(null);
        // bizType 1 opens breed detail for code 2 and target.text for code 3. bizType 2 opens
        // target.text only for code 3. bizType 3 opens the daily record of the plant. bizType 4
        // opens target.text for code 3 and breed detail otherwise, including when there is no
        // target. Other bizTypes only update the list.
        switch (event.bizType) {
            case 1:
                if (target == null || target.code == 1) {
                    break;
                }
                if (target.code == 2) {
                    openBreedDetail(data);
                } else if (target.code == 3) {
                    String url = target.text;
                    if (!TextUtils.isEmpty(url)) {
                        CommonCordovaActivity.startWithTitle(activity, true, url);
                    }
                }
                break;
            case 2:
                if (target != null && target.code == 3) {
                    String url = target.text;
                    if (!TextUtils.isEmpty(url)) {
                        CommonCordovaActivity.startWithTitle(activity, true, url);
                    }
                }
                break;
            case 3:
                adapter8.openDailyRecord(data.plantid);
                break;
            case 4:
                if (target != null && target.code == 3) {
                    String url = target.text;
                    if (!TextUtils.isEmpty(url)) {
                        CommonCordovaActivity.startWithTitle(activity, true, url);
                    }
                    break;
                }
                openBreedDetail(data);
                break;
        }
    }

    public void onEventMainThread(PlantResultEvent event) {
        if (event == null || event.resultBundle == null) {
            return;
        }

        // A missing key yields Integer.MIN_VALUE, which matches neither branch below, so the event
        // changes nothing.
        int result = event.resultBundle.getInt("result_key_edit", Integer.MIN_VALUE);
        Parcelable tmp = event.resultBundle.getParcelable("result_key_plant_data");
        if (tmp == null || !(tmp instanceof GardenPlantData)) {
            return;
        }
        GardenPlantData data = (GardenPlantData) tmp;

        if (adapter8 == null) {
            return;
        }

        // Result 2 replaces the plant with the same plantid and result 1 removes it. Unlike
        // NavEvent, an unknown plantid is neither added nor changed.
        if (result == 2) {
            for (int i = 0; i < plants.size(); i++) {
                final GardenPlantData plant = plants.get(i);
                if (plant != null && plant.plantid == data.plantid) {
                    plants.set(i, data);
                    adapter8.notifyDataSetChanged();
                    break;
                }
            }
        } else if (result == 1) {
            for (int i = 0; i < plants.size(); i++) {
                final GardenPlantData plant = plants.get(i);
                if (plant != null && plant.plantid == data.plantid) {
                    plants.remove(i);
                    adapter8.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    public void onEventMainThread(String msg) {
        if ("change_user".equals(msg)) {
            // Posts setRefreshing(false) 250 ms later.
            showRefreshingDelayed(false);
        }

        if ("goto_add_plant_after_register".equals(msg)) {
            // Code 2 makes the next bizType 1 NavEvent open the breed detail page of the new
            // plant.
            final IntStringPair target = new IntStringPair(2, null);
            openAddPlant(activity, target, null);
        }
    }
}
