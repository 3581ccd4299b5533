/*
 * Feeds the garden screen's expandable list by turning the fragment's state into one ordered run
 * of groups. The run is an optional header, an optional empty-task tip, today's tasks, an optional
 * footer and an optional add-plant button, followed by plants packed two per row or an
 * empty-record view. Flag objects held by GardenFragment serve both as switches and as marker
 * groups: getGroup returns the flag itself and getGroupView matches it back to choose a row view.
 * The overridden notifyDataSetChanged recomputes every flag from the task and plant lists, and the
 * task-finishing callbacks call back into it.
 */
package com.nd.meltelix.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;

import com.nd.meltelix.activity.GardenDailyRecordListActivity;
import com.nd.meltelix.data.structure.GardenDatetaskData;
import com.nd.meltelix.data.structure.GardenDatetaskPlantData;
import com.nd.meltelix.data.structure.GardenPlantData;
import com.nd.meltelix.flavor.RpcRequests;
import com.nd.meltelix.d.garden.GardenFinishTaskBatchRequest;
import com.nd.meltelix.d.garden.GardenFinishTaskRequest;
import com.nd.meltelix.d.garden.GardenIsExistNoteRequest;
import com.nd.meltelix.contact.JsonResponseHandler;
import com.nd.meltelix.util.AppUtils;
import com.nd.meltelix.util.ViewUtil;
import com.nd.meltelix.view.AddPlantButtonView;
import com.nd.meltelix.view.EmptyRecordView;
import com.nd.meltelix.view.GardenPlantEmptyTipView;
import com.nd.meltelix.view.GardenPlantRowView;
import com.nd.meltelix.view.GardenPlantScheduleFooterView;
import com.nd.meltelix.view.GardenPlantScheduleHeaderView;
import com.nd.meltelix.view.OnFooterCompleteListener;
import com.nd.meltelix.view.OnPlantItemListener;
import com.nd.meltelix.view.OnScheduleActionListener;
import com.nd.meltelix.view.OnScheduleToggleListener;
import com.nd.meltelix.view.ScheduleExpandItemView;
import com.nd.meltelix.view.ScheduleItemView;

import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;

public final class DailyTaskAdapter extends ExpandableDataAdapter implements
		OnPlantItemListener, OnFooterCompleteListener, OnScheduleActionListener,
		OnScheduleToggleListener {

	/**
	 * Owner of all list state (tasks, plants, flags, activity, list view); the adapter keeps none
	 * of its own, so the callbacks reach that state through this field.
	 */
	final GardenFragment fragment;

	public DailyTaskAdapter(GardenFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * Group rows from plants are subList views, so removing from one also removes that plant from
	 * fragment.plants under List.subList semantics; an out-of-range index is ignored.
	 */
	@Override
	public final void onItemClick(int groupPosition, int index) {
		Object group = getGroup(groupPosition);
		if(group instanceof List) {
			List items = (List)group;
			if(index >= 0 && index < items.size()) {
				items.remove(index);
				notifyDataSetChanged();
			}
		}
	}

	/**
	 * Finished plants open today's note for that plant; unfinished ones send a finish request for
	 * today. Nothing happens without network or with null data.
	 */
	@Override
	public final void onAction(int type, GardenDatetaskPlantData plantData) {
		if(ViewUtil.checkNetwork(fragment.activity) && plantData != null) {
			long plantid = plantData.plantid;
			if(plantData.isfinish()) {
				openDailyRecord(plantid);
			}
			else {
				// On success the callback flips this same plantData to finished and refreshes the
				// list, so the row changes without a reload.
				FinishTaskCallback callback = new FinishTaskCallback(this, fragment.activity, plantData);
				FragmentActivity activity = fragment.activity;
				JSONObject params = new JSONObject();
				try {
					params.put("taskdate", ViewUtil.formatDate(Calendar.getInstance().getTime(), "yyyy-MM-dd"));
					params.put("plantid", plantid);
					params.put("type", type);
				}
				catch(Exception e) {
				}

				// The signed parameters carry today's date, the plant id and the action type
				// passed in by the row.
				new GardenFinishTaskRequest().execute(activity, null, RpcRequests.buildSignedParams("garden/finishtask", params), new JsonResponseHandler(callback));
			}
		}
	}

	/**
	 * A true flag collapses the group and a false one expands it with animation; the list view
	 * does the work, so the adapter state is untouched.
	 */
	@Override
	@SuppressLint("NewApi")
	public final void onToggle(int groupPosition, boolean currentCollapsed) {
		if(currentCollapsed) {
			fragment.listView.collapseGroup(groupPosition);
		}
		else {
			fragment.listView.expandGroup(groupPosition, true);
		}
	}

	/**
	 * Asks the server whether a note already exists for this plant on today's date.
	 * PlantNoteCallback then opens either the edit or the add screen with the same date string.
	 */
	public final void openDailyRecord(long plantId) {
		String date = ViewUtil.formatDate(Calendar.getInstance().getTime(), "yyyy-MM-dd");
		PlantNoteCallback callback = new PlantNoteCallback(this, fragment.activity, plantId, date);
		GardenIsExistNoteRequest.checkNoteExists(fragment.activity, plantId, date, callback);
	}

	/**
	 * Opens the plant's record list and passes the plant and the editable flag as extras.
	 */
	@Override
	public final void onPlantClick(GardenPlantData plantData, boolean editable) {
		AppUtils.reportClickEvent("plant_add", "\u70b9\u51fb\u690d\u7269");
		Intent intent = new Intent(fragment.activity, GardenDailyRecordListActivity.class);
		intent.putExtra("key_editable", editable);
		intent.putExtra("key_plant_data", plantData);
		fragment.activity.startActivity(intent);
	}

	/**
	 * Appends to fragment.plants, clearing it first when asked; a null list only performs the
	 * clear. No refresh is triggered here.
	 */
	@Override
	public final void setData(boolean clear, List list) {
		if(clear) {
			fragment.plants.clear();
		}

		if(list != null) {
			fragment.plants.addAll(list);
		}
	}

	/**
	 * Counts marker groups too, so this is true while the header or the empty view shows even with
	 * no tasks and no plants.
	 */
	@Override
	public final boolean hasItems() {
		return getGroupCount() != 0;
	}

	public final void reset() {
		fragment.plantLoading.set(false);
		fragment.datetaskLoading.set(false);
		fragment.datetasks.clear();
		fragment.plantRefreshing.set(false);
		fragment.datetaskRefreshing.set(false);
		fragment.plants.clear();
		fragment.initialized.set(false);
		// Calls the parent refresh directly: the override below would set the flags again from the
		// emptied lists, for example turning the empty-record view back on.
		super.notifyDataSetChanged();
	}

	/**
	 * Sends one batch request that finishes every task for today; on success
	 * FinishAllTasksCallback marks each loaded plant finished.
	 */
	@Override
	public final void onComplete() {
		if(ViewUtil.checkNetwork(fragment.activity)) {
			FinishAllTasksCallback callback = new FinishAllTasksCallback(this, fragment.activity);
			FragmentActivity activity = fragment.activity;
			JSONObject params = new JSONObject();
			try {
				params.put("taskdate", ViewUtil.formatDate(Calendar.getInstance().getTime(), "yyyy-MM-dd"));
			}
			catch(Exception e) {
			}

			new GardenFinishTaskBatchRequest().execute(activity, null, RpcRequests.buildSignedParams("garden/finishtaskbatch", params), new JsonResponseHandler(callback));
		}
	}

	/**
	 * Only task groups have children, and a task with one plant reports none, so this returns null
	 * for it and for every non-task group.
	 */
	@Override
	public final Object getChild(int groupPosition, int childPosition) {
		Object group = getGroup(groupPosition);
		if(group instanceof GardenDatetaskData) {
			if(getChildrenCount(groupPosition) == 0) {
				return null;
			}

			GardenDatetaskData task = (GardenDatetaskData)group;
			if(childPosition >= 0 && childPosition < task.plants.size()) {
				return task.plants.get(childPosition);
			}
		}
		return null;
	}

	/**
	 * Combines the group count and both positions; with 5 groups, group 2 and child 1 give 5*2+1 =
	 * 11.
	 */
	@Override
	public final long getChildId(int groupPosition, int childPosition) {
		return (long)((getGroupCount() * groupPosition) + childPosition);
	}

	/**
	 * Child rows exist only for tasks with two or more plants; each row binds one plant and
	 * carries the task type. Any other case returns null.
	 */
	@Override
	public final View getChildView(int groupPosition, int childPosition, boolean currentCollapsed, View item, ViewGroup parent) {
		Object group = getGroup(groupPosition);
		if(group instanceof GardenDatetaskData) {
			GardenDatetaskData task = (GardenDatetaskData)group;
			Object child = getChild(groupPosition, childPosition);
			if(child instanceof GardenDatetaskPlantData) {
				GardenDatetaskPlantData plant = (GardenDatetaskPlantData)child;
				ScheduleExpandItemView itemView = item instanceof ScheduleExpandItemView ? (ScheduleExpandItemView)item : null;
				if(itemView == null) {
					itemView = new ScheduleExpandItemView(fragment.activity);
				}

				// This boolean sits where ExpandableListAdapter puts its is-last-child flag. Only
				// when it is true does the row check whether the next group is another task;
				// otherwise the value is false.
				boolean nextIsTask = currentCollapsed ? getGroup(groupPosition + 1) instanceof GardenDatetaskData : currentCollapsed;
				FragmentActivity activity = fragment.activity;
				itemView.bind(plant, task.type, false, nextIsTask, this);
				return itemView;
			}
		}

		return null;
	}

	/**
	 * Returns 0 for non-task groups, for tasks with no plant list and for tasks with one plant.
	 */
	@Override
	public final int getChildrenCount(int groupPosition) {
		Object group = getGroup(groupPosition);
		int size = 0;
		if(group instanceof GardenDatetaskData) {
			List plants = ((GardenDatetaskData)group).plants;
			if(plants != null && !plants.isEmpty()) {
				size = plants.size();
				// a task with a single plant is shown in the group row itself
				if(size <= 1) {
					size = 0;
				}
			}
		}

		return size;
	}

	/**
	 * Walks the same sections in the same order as getGroupCount, moving the position past each
	 * section that is switched on. Example: header on, tip off, 2 tasks, footer and add button on,
	 * 5 plants. Position 5 becomes 4 after the header, 2 after the tasks, then 0 after footer and
	 * button, giving plants 0–1.
	 */
	@Override
	public final Object getGroup(int groupPosition) {
		if(fragment.plantLoading.get()) {
			if(groupPosition == 0) {
				return fragment.plantLoading;
			}
			groupPosition--;
		}

		if(fragment.datetaskLoading.get()) {
			if(groupPosition == 0) {
				return fragment.datetaskLoading;
			}
			groupPosition--;
		}

		// A position inside the task range returns that task; otherwise the task count is
		// subtracted so later sections start at zero.
		if(fragment.datetasks != null) {
			if(groupPosition >= 0 && groupPosition < fragment.datetasks.size()) {
				return fragment.datetasks.get(groupPosition);
			}
			groupPosition -= fragment.datetasks.size();
		}

		if(fragment.plantRefreshing.get()) {
			if(groupPosition == 0) {
				return fragment.plantRefreshing;
			}
			groupPosition--;
		}

		if(fragment.datetaskRefreshing.get()) {
			if(groupPosition == 0) {
				return fragment.datetaskRefreshing;
			}
			groupPosition--;
		}

		Object group;
		if(fragment.plants != null && !fragment.plants.isEmpty()) {
			// plants are shown two per row
			int size = fragment.plants.size();
			// Row n holds plants 2n and 2n+1; with 5 plants, row 2 is subList(4, 5), a single
			// plant.
			int start = groupPosition << 1;
			group = fragment.plants.subList(start, Math.min(start + 2, size));
		}
		else {
			// With no plants the initialized flag stands in as the empty-record group, but only
			// while it is set.
			group = fragment.initialized.get() ? fragment.initialized : null;
		}
		return group;
	}

	/**
	 * Must agree with getGroup, or rows fall off the end or return null groups.
	 */
	@Override
	public final int getGroupCount() {
		int taskCount = fragment.datetasks.size();
		int plantCount = fragment.plants == null ? 0 : fragment.plants.size();
		// Plant rows round up: 5 plants give 2 + 1 = 3 rows, then tasks are added.
		int count = (plantCount / 2) + ((plantCount % 2) != 0 ? 1 : 0) + taskCount;
		if(fragment.plantLoading.get()) {
			++count;
		}

		if(fragment.datetaskLoading.get()) {
			++count;
		}

		if(fragment.plantRefreshing.get()) {
			++count;
		}

		if(fragment.datetaskRefreshing.get()) {
			++count;
		}

		// The empty-record group counts only when initialized is set, and notifyDataSetChanged
		// sets it only when there are no plants.
		return fragment.initialized.get() ? count + 1 : count;
	}

	@Override
	public final long getGroupId(int groupPosition) {
		return groupPosition;
	}

	/**
	 * Each branch reuses the recycled view when it has the right class and otherwise builds a new
	 * one. Unknown groups get a null view.
	 */
	@Override
	public final View getGroupView(int groupPosition, boolean currentCollapsed, View item, ViewGroup parent) {
		Object group = getGroup(groupPosition);
		View view;
		// The header marker; its view is given the activity to handle its clicks.
		if(fragment.plantLoading.equals(group)) {
			GardenPlantScheduleHeaderView headerView = item instanceof GardenPlantScheduleHeaderView ? (GardenPlantScheduleHeaderView)item : null;
			if(headerView == null) {
				headerView = new GardenPlantScheduleHeaderView(fragment.activity);
			}

			headerView.bindClick(fragment.activity);
			view = headerView;
		}
		else if(fragment.datetaskLoading.equals(group)) {
			GardenPlantEmptyTipView tipView = item instanceof GardenPlantEmptyTipView ? (GardenPlantEmptyTipView)item : null;
			if(tipView == null) {
				tipView = new GardenPlantEmptyTipView(fragment.activity);
			}

			FragmentActivity activity = fragment.activity;
			view = tipView;
		}
		else if(group instanceof GardenDatetaskData) {
			GardenDatetaskData task = (GardenDatetaskData)group;
			if(getChildrenCount(groupPosition) == 0) {
				ScheduleExpandItemView itemView = item instanceof ScheduleExpandItemView ? (ScheduleExpandItemView)item : null;
				if(itemView == null) {
					itemView = new ScheduleExpandItemView(fragment.activity);
				}

				GardenDatetaskPlantData plant = task.plants != null && !task.plants.isEmpty() ? task.plants.get(0) : null;
				FragmentActivity activity = fragment.activity;
				itemView.bind(plant, task.type, true, false, this);
				view = itemView;
			}
			else {
				ScheduleItemView scheduleView = item instanceof ScheduleItemView ? (ScheduleItemView)item : null;
				if(scheduleView == null) {
					scheduleView = new ScheduleItemView(fragment.activity);
				}

				FragmentActivity activity = fragment.activity;
				scheduleView.bind(task, groupPosition, currentCollapsed, this);
				view = scheduleView;
			}
		}
		else if(fragment.plantRefreshing.equals(group)) {
			GardenPlantScheduleFooterView footerView = item instanceof GardenPlantScheduleFooterView ? (GardenPlantScheduleFooterView)item : null;
			if(footerView == null) {
				footerView = new GardenPlantScheduleFooterView(fragment.activity);
			}

			footerView.bindFooter(fragment.activity, fragment.datetasks, this);
			view = footerView;
		}
		else if(fragment.datetaskRefreshing.equals(group)) {
			AddPlantButtonView addView = item instanceof AddPlantButtonView ? (AddPlantButtonView)item : null;
			if(addView == null) {
				addView = new AddPlantButtonView(fragment.activity);
			}

			FragmentActivity activity = fragment.activity;
			addView.setOnAddClickListener(fragment.addPlantClickListener);
			view = addView;
		}
		else if(fragment.initialized.equals(group)) {
			EmptyRecordView emptyView = item instanceof EmptyRecordView ? (EmptyRecordView)item : null;
			if(emptyView == null) {
				emptyView = new EmptyRecordView(fragment.activity);
			}

			emptyView.setAddPlantAction(fragment.addPlantClickListener, fragment.isCurrentUser());
			view = emptyView;
		}
		else if(group instanceof List) {
			List plants = (List)group;
			GardenPlantRowView rowView = item instanceof GardenPlantRowView ? (GardenPlantRowView)item : null;
			if(rowView == null) {
				rowView = new GardenPlantRowView(fragment.activity);
			}

			FragmentActivity activity = fragment.activity;
			Fragment host = fragment.self;
			rowView.bind(activity, groupPosition, plants, this, fragment.isCurrentUser());
			view = rowView;
		}
		else {
			view = null;
		}

		return view;
	}

	/**
	 * Ids come from positions, so they stay stable only until groups are inserted or removed
	 * before them.
	 */
	@Override
	public final boolean hasStableIds() {
		return true;
	}

	@Override
	public final boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	/**
	 * Derives every section flag from the current lists before redrawing, so callers only change
	 * datetasks or plants and then call this.
	 */
	@Override
	public final void notifyDataSetChanged() {
		// When the schedule is shown, the header is always on; the empty-task tip shows only with
		// no tasks and the footer only with tasks. When it is hidden, the task list is cleared so
		// getGroup skips it.
		if(fragment.shouldShowSchedule()) {
			boolean hasTasks = !fragment.datetasks.isEmpty();
			fragment.plantLoading.set(true);
			fragment.datetaskLoading.set(!hasTasks);
			fragment.plantRefreshing.set(hasTasks);
		}
		else {
			fragment.datetasks.clear();
			fragment.plantLoading.set(false);
			fragment.datetaskLoading.set(false);
			fragment.plantRefreshing.set(false);
		}

		// Exactly one of the add button and the empty view can be on: the button needs plants and
		// the current user, and the empty view needs no plants.
		boolean empty = fragment.plants.isEmpty();
		fragment.datetaskRefreshing.set(!empty && fragment.isCurrentUser());
		fragment.initialized.set(empty);
		super.notifyDataSetChanged();
	}
}
