/*
 * Shows one post with its comments, praisors and free-share data in a pull-to-refresh list.
 * refreshPost starts loading by handing callback tasks to ViewUtil.runTasks. Each static request
 * helper takes a CountdownGate. If building the request throws, the helper counts the gate down
 * and calls tryFinish, so the gate still completes. EventBus messages and results from the comment
 * screens (codes 1008 and 1009) reset comment paging and reload, optionally scrolling to the
 * comments.
 */
package com.nd.meltelix.activity;

import de.greenrobot.event.EventBus;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nd.meltelix.R;
import com.nd.meltelix.flavor.RpcRequests;
import com.nd.meltelix.contact.JsonResponseHandler;
import com.nd.meltelix.d.garden.ShareGetRequest;
import com.nd.meltelix.api.request.GetTopicApi;
import com.nd.meltelix.api.request.PraisorsRequest;
import com.nd.meltelix.api.request.ReplyListRequest;
import com.nd.meltelix.data.FetchState;
import com.nd.meltelix.data.UserSessionManager;
import com.nd.meltelix.fragment.RemoveOrderEvent;
import com.nd.meltelix.util.CountdownGate;
import com.nd.meltelix.util.LoginChecker;
import com.nd.meltelix.util.ViewUtil;
import com.nd.meltelix.view.CommonHeadLMR2;
import com.nd.meltelix.view.FollowEvent;
import com.nd.meltelix.view.PostDeletedEvent;
import com.nd.meltelix.view.PostItemBottom;
import com.nd.meltelix.view.QuickReply;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class SinglePostDetailActivity extends BaseMobclickActivity {
	
	/**
	 * Holds Long.MIN_VALUE when the launching intent is missing or has no post_id.
	 */
	long postId;
	View rootView;
	private CommonHeadLMR2 headView;
	PostItemBottom bottomView;
	View bottomLineView;
	PullToRefreshListView pullListView;
	ListView listView;
	SinglePostDetailAdapter adapter;
	QuickReply quickReply;
	
	int loadState = 0;
	/**
	 * Paging state for comments. It is passed to ReplyListRequest and reset before every comment
	 * refresh.
	 */
	FetchState commentList = new FetchState();
	
	/**
	 * dispatchTouchEvent reads this together with the quick reply view's visibility.
	 */
	boolean quickReplyShowing = false;
	/**
	 * Set from the key_auto_scroll_to_comment extra at creation. It is set again when a comment
	 * screen returns a post id.
	 */
	final AtomicBoolean autoScrollToComment = new AtomicBoolean(false);
	
	int pageSize = 2;
	
	@Override
	public final void onLoginRequired() {
		super.onLoginRequired();
		
		// Schedules the same delayed refresh reset that onCreate uses, so the page reloads after
		// the base login handling.
		scheduleListRefresh();
	}
	
	/**
	 * Posted on the list view, so the refresh state ends on the UI thread after 250 ms.
	 */
	final void retryLoadDelayed() {
		pullListView.postDelayed(new CompleteRefreshRunnable(this), 250L);
	}
	
	/**
	 * Posts a ResetRefreshRunnable 250 ms later through the list view, so pullListView must
	 * already be assigned. onCreate calls this only after finding the list.
	 */
	private void scheduleListRefresh() {
		pullListView.postDelayed(new ResetRefreshRunnable(this), 250L);
	}
	
	static void requestPost(SinglePostDetailActivity activity, CountdownGate lock) {
		try {
			// Fetches the post through GetTopicApi with its id as the tid parameter.
			// SinglePostLoadCallback gets both the response and the gate.
			SinglePostLoadCallback listener = new SinglePostLoadCallback(activity, lock);
			FragmentActivity context = activity.activity;
			long postId = activity.postId;
			Map<String, String> params = new HashMap<String, String>();
			params.put("tid", String.valueOf(postId));
			new GetTopicApi().execute(context, params, null, new JsonResponseHandler(listener));
		} catch (Exception ex) {
			// Counting down and finishing here keeps the other tasks that share the gate from
			// waiting on a request that was never sent.
			lock.countDown();
			lock.tryFinish();
		}
	}
	
	static void requestComments(SinglePostDetailActivity activity, CountdownGate lock, boolean fullRefresh) {
		try {
			// fullRefresh is passed on to CommentLoadCallback, which receives the next page for
			// commentList.
			CommentLoadCallback listener = new CommentLoadCallback(activity, fullRefresh, lock);
			ReplyListRequest.fetchReplies(activity.activity, activity.postId, activity.commentList, listener);
		} catch (Exception ex) {
			lock.countDown();
			lock.tryFinish();
		}
	}
	
	static void requestFreeShare(SinglePostDetailActivity activity, CountdownGate lock) {
		FragmentActivity context = activity.activity;
		long postId = activity.postId;
		FreeShareLoadCallback listener = new FreeShareLoadCallback(activity, lock);
		JSONObject params = new JSONObject();
		try {
			params.put("postid", postId);
		} catch (Exception ex) {}
		// Signs a JSON body that holds postid for the share/get method and sends it with
		// ShareGetRequest to FreeShareLoadCallback.
		new ShareGetRequest().execute(context, null, RpcRequests.buildSignedParams("share/get", params),
				new JsonResponseHandler(listener));
	}
	
	/**
	 * A partial refresh passes null for the extra and praisor tasks, so only the post data and
	 * detail tasks run. With no network nothing is requested and the refresh state ends 250 ms
	 * later.
	 */
	static void refreshPost(SinglePostDetailActivity activity, boolean fullRefresh) {
		// Declared outside the branch because only a full refresh creates the praisor task.
		PostTaskListener praisorTask = null;
		if (ViewUtil.checkNetwork(activity.activity)) {
			SinglePostDataListener dataTask = new SinglePostDataListener(activity);
			PostDetailCallback detailTask = new PostDetailCallback(activity, fullRefresh);
			PreloadListener extraTask;
			if (fullRefresh) {
				extraTask = new PreloadListener(activity);
				praisorTask = new PostTaskListener(activity);
			} else {
				extraTask = null;
			}
			ViewUtil.runTasks(dataTask, extraTask, praisorTask, detailTask);
		} else {
			// 无网络时延迟结束本次加载
			activity.retryLoadDelayed();
		}
	}
	
	static void requestPraisors(SinglePostDetailActivity activity, CountdownGate lock) {
		try {
			// Fetches praisors for the post into PostPaginationCallback. Build failures release
			// the gate the same way as requestPost.
			PostPaginationCallback listener = new PostPaginationCallback(activity, lock);
			PraisorsRequest.requestPraisors(activity.activity, activity.postId, 1, 5, listener);
		} catch (Exception ex) {
			lock.countDown();
			lock.tryFinish();
		}
	}
	
	static void resetCommentPaging(SinglePostDetailActivity activity) {
		activity.commentList.reset();
	}
	
	/**
	 * 检测是否已经登录
	 */
	public final void ensureLogin(CountdownGate lock) {
		try {
			// The login result goes to PostDetailLoginCallback together with the gate. If this
			// call throws, the gate is released directly.
			LoginChecker.checkLogin(activity, new PostDetailLoginCallback(this, lock));
		} catch (Exception ex) {
			lock.countDown();
			lock.tryFinish();
		}
	}
	
	/**
	 * && binds tighter than ||. The event is consumed here only when the quick reply is marked
	 * showing, is visible, and the keyboard helper handles the outside touch. Otherwise normal
	 * dispatch runs.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// 处理快捷回复弹出框的事件传播
		return quickReplyShowing && (quickReply.getVisibility() == View.VISIBLE)
				&& ViewUtil.hideKeyboardOnTouchOutside(activity, quickReply, ev)
				|| super.dispatchTouchEvent(ev);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Other request codes go to the base class. Codes 1008 and 1009 are handled here only for
		// RESULT_OK with data.
		if ((requestCode != 1008)
				&& (requestCode != 1009)) {
			super.onActivityResult(requestCode, resultCode, data);
			return;
		}
		
		if (resultCode != Activity.RESULT_OK || data == null) {
			return;
		}
		
		final long postId = data.getLongExtra("post_id", Long.MIN_VALUE);
		if (postId == Long.MIN_VALUE) {
			return;
		}
		
		// Code 1008 adds one comment. Code 1009 uses the reply_count extra. If that extra is
		// missing, the count stays Integer.MIN_VALUE and the stored count is not changed.
		int commentCount = Integer.MIN_VALUE;
		if (requestCode == 1008) {
			commentCount = 1;
		} else if (requestCode == 1009) {
			commentCount = data.getIntExtra("reply_count", Integer.MIN_VALUE);
		}
		if (commentCount != Integer.MIN_VALUE) {
			UserSessionManager.INSTANCE.updateCommentCount(postId, commentCount);	
		}
		
		// The flag is set before refresh_comment_list is posted. This activity receives that
		// message itself in onEventMainThread(String) and reloads the comments.
		autoScrollToComment.set(true);
		EventBus.getDefault().post("refresh_comment_list");
		return;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_single_post_detail);
		rootView = findViewById(R.id.root);
		
		Intent intent = getIntent();
		if (intent == null) {
			postId = Long.MIN_VALUE;
			autoScrollToComment.set(false);
		} else {
			postId = intent.getLongExtra("post_id", Long.MIN_VALUE);
			boolean autoScrollToComment = intent.getBooleanExtra("key_auto_scroll_to_comment", false);
			this.autoScrollToComment.set(autoScrollToComment);
		}
		
		rootView.getViewTreeObserver().addOnGlobalLayoutListener(new PostWidthLayoutListener(this, rootView));
		ViewUtil.setLayoutCallback(rootView, new LoadingStateListener(this));
		
		// head initialization
		
		headView = (CommonHeadLMR2) findViewById(R.id.head);
		
		headView.setLeftIcon(R.drawable.sl_btn_return);
		headView.setLeftClickListener(new FinishOnClickListener(this));
		
		// override title text 
		
		intent = getIntent();
		// A title_res_id int extra, when present, replaces the header title. Integer.MIN_VALUE
		// marks it as absent.
		if (intent != null) {
			int resId = intent.getIntExtra("title_res_id", Integer.MIN_VALUE);
			if (resId != Integer.MIN_VALUE) {
				headView.setTitleResId(resId);
			}
		}
		
		// bottom bar setup
		
		bottomView = (PostItemBottom) rootView.findViewById(R.id.bottom);
		bottomLineView = rootView.findViewById(R.id.bottom_line);

		quickReply = (QuickReply)rootView.findViewById(R.id.qr);
		
		pullListView = (PullToRefreshListView) findViewById(R.id.listview);
		pullListView.setOnScrollListener( new PauseOnScrollListener(ImageLoader.getInstance(), true, true));
		listView = pullListView.getRefreshableView();
		listView.setDividerHeight(0);
		listView.setCacheColorHint(Color.TRANSPARENT);
		adapter = new SinglePostDetailAdapter(this);
		pullListView.setAdapter(adapter);
		pullListView.setOnRefreshListener(new PullRefreshListener(this));

		// The first load is scheduled only after the list, adapter and refresh listener are in
		// place.
		scheduleListRefresh();
		// registers event handler
		EventBus.getDefault().register(this, String.class, new Class[] { FollowEvent.class, PostDeletedEvent.class,
				RemoveOrderEvent.class });
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		// Unregisters the String event and the three event classes registered in onCreate, so no
		// more events reach this destroyed activity.
		EventBus.getDefault().unregister(this, new Class[] { String.class, FollowEvent.class, PostDeletedEvent.class,
				RemoveOrderEvent.class });
	}
	
	public void onEventMainThread(RemoveOrderEvent removeOrderEvent){
		if (removeOrderEvent != null && adapter != null && adapter.post != null
				&& removeOrderEvent.order != null && removeOrderEvent.order.mPostId == adapter.post.getPostId()) {
			try{
				// Lowers the shown order count but never below zero, so 3 becomes 2 and 0 stays 0.
				// Any exception, such as a null freeShare, is ignored.
				int remainCount = adapter.freeShare.orderCount - 1;
				if (remainCount < 0) {
					remainCount = 0;
				}
				adapter.freeShare.orderCount = remainCount;
				adapter.notifyDataSetChanged();
			}catch(Exception e){
			}
		}
	}
	
	public void onEventMainThread(FollowEvent e) {
		if (e != null && adapter != null && adapter.post != null
				&& e.userId == adapter.post.getPosterUid()) {
			// Redraws the list when the event's user id matches the post's poster.
			adapter.notifyDataSetChanged();
		}
	}
	
	public void onEventMainThread(PostDeletedEvent e) {
		if (e != null && adapter != null && adapter.post != null
				&& e.postId == adapter.post.getPostId()) {
			// 当删除的post是当前所展现的post,则自动finish
			activity.finish();
		}
	}
	
	public void onEventMainThread(String msg) {
		// change_user schedules a full reload. refresh_comment_list resets comment paging and
		// reruns the data and detail tasks with a full refresh. refresh_query_praisor reruns only
		// the data and praisor tasks.
		if ("change_user".equals(msg)) {
			scheduleListRefresh();
		} else if ("refresh_comment_list".equals(msg)) {
			// 刷新点赞人与评论信息 
			commentList.reset();
			ViewUtil.runTasks(new SinglePostDataListener(this), new PostDetailCallback(this, true));
			
		} else if ("refresh_query_praisor".equals(msg)) {
			// 仅刷新点赞人信息
			ViewUtil.runTasks(new SinglePostDataListener(this), new PostTaskListener(this));
		}
	}
}
