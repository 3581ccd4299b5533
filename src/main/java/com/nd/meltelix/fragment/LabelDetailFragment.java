/*
 * Shows one label's details and its posts in a user-list screen. onActivityCreated takes the label
 * id from the host intent, falling back to the parcelled label's id, then builds the header.
 * loadData either fetches the label through GetLabelApi or, when labelInfo is known and no refresh
 * is asked, calls loadLabelInfo, which chains its tasks through ViewUtil.runTasks. labelInfo, the
 * post adapter and the header are shared by these steps. A Post from the EventBus is put at the
 * top of the list and the info tasks run again.
 */
package com.nd.meltelix.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.nd.meltelix.R;
import com.nd.meltelix.activity.EditPostActivity;
import com.nd.meltelix.data.enums.PostType;
import com.nd.meltelix.data.structure.LabelInfo;
import com.nd.meltelix.data.structure.Post;
import com.nd.meltelix.api.request.GetLabelApi;
import com.nd.meltelix.api.request.GetLabelTopicApi;
import com.nd.meltelix.api.request.LabelUserRequest;
import com.nd.meltelix.contact.JsonResponseHandler;
import com.nd.meltelix.util.CountdownGate;
import com.nd.meltelix.util.LoginChecker;
import com.nd.meltelix.util.ViewUtil;
import com.nd.meltelix.view.CommonHeadLMR2;

import java.util.HashMap;
import java.util.Map;

public class LabelDetailFragment extends BaseUserListFragment {

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Intent hostIntent = getHostIntent();
		if (hostIntent != null) {
			// Long.MIN_VALUE marks that no id came in; loadData then stops with a toast.
			this.labelId = hostIntent.getLongExtra("label_id", Long.MIN_VALUE);
			LabelInfo lableInfo = hostIntent.getParcelableExtra("label_info");
			if (lableInfo != null) {
				long theId = lableInfo.getId();
				// An explicit label_id wins; the parcelled label's id only fills in a missing one.
				if (labelId == Long.MIN_VALUE) {
					labelId = theId;
				}
			}
		}

		setupHeader();
		
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registered only for Post events; onDestroy removes the same registration, and the two
		// must stay paired so the bus does not hold the fragment after it is destroyed.
		de.greenrobot.event.EventBus.getDefault().register(this, Post.class, new Class[0]);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		de.greenrobot.event.EventBus.getDefault().unregister(this, new Class[]{Post.class});
	}
	

	public void onEventMainThread(Post post) {
		if (post != null) {
			// Both branches put the new post at position 0.
			if (adapter12.posts.isEmpty()) {
				adapter12.posts.add(post);
			} else {
				adapter12.posts.add(0, post);
			}
			// Counts the new post in the label's topic total, e.g. 12 becomes 13, before the view
			// is refreshed.
			labelInfo.setTopicNum(labelInfo.getTopicNum() + 1);
			adapter12.notifyDataSetChanged();
			LabelDetailLoadListener loadTask = new LabelDetailLoadListener(this);
			LabelDetailTaskStarter onRefreshInfoTask = new LabelDetailTaskStarter(this);
			// Runs the same load listener and info task as a refresh, without the post task.
			ViewUtil.runTasks(loadTask, onRefreshInfoTask);
		}
	}
	
	
	LabelInfo labelInfo;
	private long labelId;

	static void requestLabelSummary(LabelDetailFragment fragment, CountdownGate callback) {
		long id = fragment.labelInfo.getId();
		// Asks LabelUserRequest for the label's users with the fixed arguments 1 and 5; the
		// handler reports to the given CountdownGate.
		LabelUserRequest.loadUserLabels(fragment.activity, id, 1, 5, new CanYuUserInfoResponseHandler(fragment, callback));
	}

	// Loads one page of the label's posts.
	static void requestLabelPosts(LabelDetailFragment fragment, CountdownGate callback, boolean isToRefresh) {
		long id = fragment.labelInfo.getId();
		// The FetchState version is sent as the page number.
		int page = fragment.getDataManager().getVersion();
		FragmentActivity activity = fragment.activity;
		PostListResponseHandler responseHandler = new PostListResponseHandler(fragment, callback, isToRefresh);
		Map<String, String> params = new HashMap<String, String>();
		params.put("id", String.valueOf(id));
		params.put("page", String.valueOf(page));
		// Page size is fixed at 20 posts.
		params.put("page_size", "20");
		new GetLabelTopicApi().execute(activity, params, null, new JsonResponseHandler(responseHandler));
	}

	final void loadLabelInfo(boolean isToRefresh) {
		
		LabelDetailLoadListener loadTask = new LabelDetailLoadListener(this);
		// A refresh runs the info task and the post task; an append runs only the post task.
		if (isToRefresh) {
			LabelDetailTaskStarter onRefreshInfoTask = new LabelDetailTaskStarter(this);
			LabelDetailRefreshTaskStarter onRefreshPostTask = new LabelDetailRefreshTaskStarter(this, isToRefresh);
			ViewUtil.runTasks(loadTask, onRefreshInfoTask, onRefreshPostTask);
		} else {
			LabelDetailRefreshTaskStarter onRefreshPostTask = new LabelDetailRefreshTaskStarter(this, isToRefresh);
			ViewUtil.runTasks(loadTask, onRefreshPostTask);
		}
	}

	static void showLabelPopup(LabelDetailFragment fragment) {
		if (fragment.labelInfo != null) {
			LoginChecker.checkLogin(fragment.activity, new LabelDetailCallback(fragment));
		}
	}

	// Shows a progress dialog and starts a pull-to-refresh reload.
	static void reloadWithProgress(LabelDetailFragment fragment) {
		if (ViewUtil.checkNetwork(fragment.activity)) {
			// Reuses an open dialog instead of stacking a second one; if showing it fails, loading
			// goes on without it.
			if (fragment.progressDialog == null) {
				try {
					fragment.progressDialog = ProgressDialog.show(fragment.activity, "", "\u52a0\u8f7d\u4e2d...");
				} catch (Exception e) {
				}
			}
			fragment.refreshTask = new LabelDetailReloadTask(fragment);
			// refreshTask is assigned before the list enters its refreshing state.
			fragment.refreshListView.setRefreshing(false);
		}
	}

	static void startEditPost(LabelDetailFragment fragment) {
		if (fragment.labelInfo != null) {
			String name = fragment.labelInfo.getName();
			Intent intent = new Intent(fragment.activity, EditPostActivity.class);
			// The editor receives the label post type and this label's name as its tag.
			intent.putExtra("post_type", PostType.LABEL);
			intent.putExtra("label_tag", name);
			fragment.activity.startActivity(intent);
		}
	}

	private com.nd.meltelix.view.CommonHeadLMR2 headView;
	
	final void setupHeader() {
		// headView exists only after getHeaderView has run; before that setupHeader does nothing.
		if (this.headView != null) {
			headView.setLeftIcon(R.drawable.sl_btn_return);
			headView.setLeftClickListener(new LabelCloseClickListener(this));
			headView.setRightIcon1(R.drawable.label_icon_edit);
			// With a known label the title is its name; without one a placeholder title is shown
			// and the right area gets a different visibility value.
			if (labelInfo != null) {
				headView.setTitleText(labelInfo.getName());
				headView.setRightArea1Visibility(0);
			} else {
				headView.setTitleText("...");
				headView.setRightArea1Visibility(4);
			}
			headView.setRightClickListener1(new LabelDetailClickListener(this));
		}
	}

	
	@Override
	protected final void loadData(boolean isToRefresh) {
		if (!ViewUtil.checkNetwork(activity)) {
			// Without network nothing is requested; the end task runs 400 ms later.
			refreshListView.postDelayed(new LabelDetailRefreshEndTask(this), 400L);
		} else {
			if (labelInfo == null || isToRefresh) {
				// A loaded labelInfo supplies the id; otherwise the id read from the intent is
				// kept.
				labelId = (labelInfo == null) ? labelId : labelInfo.getId();
				if (labelId == Long.MIN_VALUE) {
					Toast.makeText(activity, "数据不存在", Toast.LENGTH_SHORT).show();
					// The done task is delayed 400 ms, like the no-network path.
					refreshListView.postDelayed(new LabelDetailRefreshDoneTask(this), 400L);
				} else {
					GetLabelApi api = new GetLabelApi();
					FragmentActivity activity = this.activity;
					long id = labelId;
					LabelInfoResponseHandler responseHandler = new LabelInfoResponseHandler(this, isToRefresh);
					Map<String, String> params = new HashMap<String, String>();
					params.put("id", String.valueOf(id));
					JsonResponseHandler adpter = new JsonResponseHandler(responseHandler);
					// LabelInfoResponseHandler carries isToRefresh, so the reply handling knows
					// which kind of load started it.
					api.execute(activity, params, null, adpter);
				}
			} else {
				// Label already known and not refreshing: only the follow-up tasks run.
				loadLabelInfo(isToRefresh);
			}
		}
	}
	
	PostListAdapter3 adapter12;
	@Override
	protected final DataAdapter createAdapter() {
		// Kept in a field because onEventMainThread edits its posts list directly.
		adapter12 = new PostListAdapter3(this, activity, this);
		return adapter12;
	}
	
	ProgressDialog progressDialog;
	
	Runnable refreshTask;
	
	@Override
	protected final int getTitleRes() {
		return Integer.MIN_VALUE;
	}
	
	@Override
	protected final View getHeaderView() {
		// Builds a new header on each call and keeps it for setupHeader.
		headView = new CommonHeadLMR2(activity);
		return headView;
	}
}
