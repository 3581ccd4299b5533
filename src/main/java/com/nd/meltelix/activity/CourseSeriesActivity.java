/*
 * Lets the user pick a course series and returns it to the caller under the "seriesData" extra
 * with RESULT_OK. onCreate builds the header, the add-series button and a pull-to-refresh list,
 * and posts the first load task 250 ms later. loadSeries sends a signed "star/getseries" request
 * when the network is up; otherwise it only calls scheduleLoad, which posts another delayed task.
 * A series chosen through deliverSeries or returned by the add-series screen in onActivityResult
 * ends in finishWithSeries.
 */
package com.nd.meltelix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nd.meltelix.R;
import com.nd.meltelix.flavor.RpcRequests;
import com.nd.meltelix.net.api.request.GetSeriesRequest;
import com.nd.meltelix.contact.JsonResponseHandler;
import com.common.util.CacheUtils;
import com.nd.meltelix.view.CommonHeadLMR2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CourseSeriesActivity extends BaseActivity {
	PullToRefreshListView listView;
	private ListView refreshableList;
	private TextView addSeriesView;
	final List<String> seriesNames = new ArrayList<String>();
	SeriesAdapter adapter;
	/**
	 * Holds the "seriesData" extra of the starting intent, or null when the caller passed none.
	 */
	String seriesData;

	/**
	 * Static entry that lets helper classes end the screen with a chosen series, since
	 * finishWithSeries is private.
	 */
	static void deliverSeries(CourseSeriesActivity activity, String series) {
		activity.finishWithSeries(series);
	}

	/**
	 * Requests the series list when a network is available, otherwise only
	 * posts the delayed task.
	 */
	static void loadSeries(CourseSeriesActivity activity, boolean refresh) {
		if (CacheUtils.isNetworkAvailable(activity.activityContext)) {
			ActivityContext context = activity.activityContext;
			// The refresh flag is only handed to the callback; this method does not use it
			// otherwise.
			SeriesListCallback callback = new SeriesListCallback(activity, refresh);
			// The params stay empty, so the request carries only what buildSignedParams adds for
			// "star/getseries".
			JSONObject params = new JSONObject();
			new GetSeriesRequest().execute(context, null,
					RpcRequests.buildSignedParams("star/getseries", params),
					new JsonResponseHandler(callback));
		} else {
			// Without a network nothing is requested here, only a task delayed by 250 ms.
			activity.scheduleLoad();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_post_series);

		CommonHeadLMR2 head = (CommonHeadLMR2) findViewById(R.id.head);
		head.setLeftIcon(R.drawable.sl_btn_return);
		head.setLeftClickListener(new SeriesBackListener(this));
		head.setTitleResId(R.string.course_series_choose);

		addSeriesView = (TextView) findViewById(R.id.tv_add_series);
		addSeriesView.setOnClickListener(new AddSeriesClickListener(this));

		listView = (PullToRefreshListView) findViewById(R.id.lv_content);
		// The two true flags make the image loader pause while the list scrolls and while it
		// flings.
		listView.setOnScrollListener(new com.nostra13.universalimageloader.core.listener.PauseOnScrollListener(ImageLoader.getInstance(), true, true));
		refreshableList = listView.getRefreshableView();
		refreshableList.setDividerHeight(0);
		// A cache color hint of 0 is transparent, so the list shows no solid background while
		// scrolling.
		refreshableList.setCacheColorHint(0);

		adapter = new SeriesAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnRefreshListener(new SeriesRefreshListener(this));

		seriesData = getIntent().getStringExtra("seriesData");

		// Posting on the list runs the first load on the UI thread 250 ms after onCreate returns.
		listView.postDelayed(new InitialSeriesLoad(this), 250);
	}

	final void scheduleLoad() {
		listView.postDelayed(new ScheduledSeriesTask(this), 250);
	}

	/**
	 * Must equal the request code used when the add-series screen is started for a result.
	 */
	private static final int REQUEST_ADD_SERIES = 0x402;

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case REQUEST_ADD_SERIES: {
			// Only a non-null, non-blank name closes the screen: "  Java " becomes "Java" and is
			// returned, while "   " trims to "" and the screen stays open.
			if (resultCode == RESULT_OK && data != null) {
				String name = data.getStringExtra("seriesData");
				if (name != null) {
					name = name.trim();
					if (!"".equals(name)) {
						finishWithSeries(name);
					}
				}
			}
		}
		break;
		default:
			// Request codes other than REQUEST_ADD_SERIES go to the base class.
			super.onActivityResult(requestCode, resultCode, data);
			break;
		}
	}

	/**
	 * Puts the series under "seriesData", sets RESULT_OK and closes the screen, so the caller gets
	 * the value in its own onActivityResult.
	 */
	private void finishWithSeries(String series) {
		Intent retData = new Intent();
		retData.putExtra("seriesData", series);
		setResult(RESULT_OK, retData);
		finish();
	}
}
