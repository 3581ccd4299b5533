/*
 * Shows the labels the user follows in a pull-to-refresh list, paged 20 at a time from
 * "follow/pagelabel". Paging state lives in the shared pager: its version is sent as the page
 * number and its end time as the update timestamp. onCreate wires the list and posts the first
 * load 250 ms later; loadTopics builds and sends one page request whose reply goes to
 * ConcernTopicCallback, and postRefreshComplete posts a completion task after the same delay.
 */
package com.nd.meltelix.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nd.meltelix.R;
import com.nd.meltelix.data.FetchState;
import com.nd.meltelix.data.structure.LabelInfo;
import com.nd.meltelix.flavor.RpcRequests;
import com.nd.meltelix.net.api.request.FollowLabelPageRequest;
import com.nd.meltelix.contact.RequestPriority;
import com.nd.meltelix.contact.JsonResponseHandler;
import com.nd.meltelix.view.CommonHeadLMR2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class HomeMyConcernTopicActivity extends BaseActivity {
	PullToRefreshListView listView;
	private ListView refreshableList;
	final List<LabelInfo> labels = new ArrayList<LabelInfo>();
	ConcernTopicAdapter adapter;
	/**
	 * Shared paging state: its version is the page number to request and its end time the update
	 * timestamp, with Long.MIN_VALUE meaning no timestamp.
	 */
	final FetchState pager = new FetchState();

	/**
	 * Requests one page of followed labels; the update timestamp is only sent
	 * for pages after the first.
	 */
	static void loadTopics(HomeMyConcernTopicActivity activity, boolean refresh) {
		int pageNum = activity.pager.getVersion();
		long updateTimestamp = activity.pager.getEndTime();
		ActivityContext context = activity.activityContext;
		// The callback gets the page number that was requested, along with NETWORK_PRIORITY.
		ConcernTopicCallback callback = new ConcernTopicCallback(activity,
				activity.activityContext, pageNum, RequestPriority.NETWORK_PRIORITY);
		JSONObject params = new JSONObject();
		try {
			params.put("pagenum", pageNum);
			params.put("numperpage", 20);
			// Page 1 sends only pagenum and numperpage; page 3 with an end time of 12345 also
			// sends updatetimestamp 12345, while an end time of Long.MIN_VALUE leaves it out.
			if (pageNum != 1 && updateTimestamp != Long.MIN_VALUE) {
				params.put("updatetimestamp", updateTimestamp);
			}
		} catch (Exception ex) {
		}
		// If a put throws, the request still goes out with the keys added before it.
		new FollowLabelPageRequest().execute(context, null,
				RpcRequests.buildSignedParams("follow/pagelabel", params),
				new JsonResponseHandler(callback));
	}

	static void postRefreshComplete(HomeMyConcernTopicActivity activity) {
		activity.listView.postDelayed(new ConcernRefreshCompleteTask(activity), 250);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home_my_concern_topic);

		CommonHeadLMR2 head = (CommonHeadLMR2) findViewById(R.id.head);
		head.setLeftIcon(R.drawable.sl_btn_return);
		head.setLeftClickListener(new ConcernBackListener(this));
		head.setTitleResId(R.string.home_concern_topic);

		listView = (PullToRefreshListView) findViewById(R.id.lv_content);
		listView.setOnScrollListener(new com.nostra13.universalimageloader.core.listener.PauseOnScrollListener(ImageLoader.getInstance(), true, true));
		refreshableList = listView.getRefreshableView();
		refreshableList.setDividerHeight(0);
		refreshableList.setCacheColorHint(0);

		adapter = new ConcernTopicAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnRefreshListener(new ConcernRefreshListener(this));

		listView.postDelayed(new ConcernInitialLoad(this), 250);
	}

}
