/*
 * Lists the comments of one post, whose id arrives as the "KEY_POSTID" extra that start puts in.
 * loadComments passes postId and the shared postCursor to ReplyListRequest with a callback built
 * from this activity; the cursor's end time is reset to Long.MIN_VALUE before the load in onCreate
 * and again when request 1009 returns. Without a network, no request is made and the list is only
 * scrolled to the bottom. Pull-to-refresh and the bottom input bar each get their own listener.
 */
package com.nd.meltelix.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nd.meltelix.R;
import com.nd.meltelix.api.request.ReplyListRequest;
import com.nd.meltelix.data.FetchState;
import com.nd.meltelix.data.structure.TopLevelPostReply;
import com.nd.meltelix.util.AppUtils;
import com.nd.meltelix.view.CommonHeadLMR2;

import java.util.ArrayList;
import java.util.List;

public class CourseCommentActivity extends BaseActivity {
	
	/**
	 * Using this entry point keeps the extra key in step with the one onCreate reads.
	 */
	public static void start(Context ctxt, long postId) {
		Intent it = new Intent(ctxt, CourseCommentActivity.class);
		it.putExtra("KEY_POSTID", postId);
		ctxt.startActivity(it);
	}
	
	private CommonHeadLMR2 headView;
	private RelativeLayout bottomContainer;
	PullToRefreshListView listView;
	private ListView contentList;
	CourseCommentAdapter adapter;
	long postId;
	
	/**
	 * The same cursor object goes to every fetch; callers reset its end time to Long.MIN_VALUE
	 * before loading from the start.
	 */
	FetchState postCursor = new FetchState();
	List<TopLevelPostReply> comments = new ArrayList<TopLevelPostReply>();
	
	/**
	 * bSetLast is not read here; it is only handed to the load callback.
	 */
	void loadComments(boolean bSetLast) {
		if (com.common.util.CacheUtils.isNetworkAvailable(context)) {
			// load the post's comment list from the server
			CourseCommentLoadCallback postReplyList = new CourseCommentLoadCallback(this, bSetLast);
			ReplyListRequest.fetchReplies(context, postId, postCursor, postReplyList);
		} else {
			// Offline, the existing rows stay as they are and only the delayed scroll runs.
			scrollToBottom();
		}
	}
	
	final void scrollToBottom() {
		// Posting to the view runs the scroll on the UI thread 250 ms later instead of during the
		// current call.
		listView.postDelayed(new CourseCommentScrollRunnable(this), 250);
	}
	
	@Override
	public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			// Request 1009 reloads from the start whatever its result code or data.
			case 1009:
				// 重新加载课程评论
				postCursor.setEndTime(Long.MIN_VALUE);
				loadComments(true);
				break;
		}
	}
	
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_course_comment);
		
		// If the extra is missing, postId stays Long.MIN_VALUE and that value is still sent to the
		// fetch.
		postId = getIntent().getLongExtra("KEY_POSTID", Long.MIN_VALUE);
		
		headView = (CommonHeadLMR2) findViewById(R.id.head);
		headView.setLeftIcon(R.drawable.sl_btn_return);
		headView.setLeftClickListener(new CourseCommentBackListener(this));
		headView.setTitleText(getString(R.string.comment_course_title));
		
		bottomContainer = (RelativeLayout) findViewById(R.id.rl_bottom_contain);
		
		listView = (PullToRefreshListView) findViewById(R.id.lv_content);
		// Universal Image Loader pauses image loading while the list is scrolled or flung (both
		// flags true) and resumes when it stops.
		listView.setOnScrollListener(new com.nostra13.universalimageloader.core.listener.PauseOnScrollListener(ImageLoader.getInstance(), true, true));
		contentList = (ListView) listView.getRefreshableView();
		contentList.setDividerHeight(0);
		// A cache color hint of 0 is transparent, so the list's background shows through while it
		// scrolls.
		contentList.setCacheColorHint(0);
		adapter = new CourseCommentAdapter(this);
		listView.setAdapter(adapter);
		
		// 加载数据并显示
		postCursor.setEndTime(Long.MIN_VALUE);
		loadComments(true);
		
		// set behavior
		listView.setOnRefreshListener(new CourseCommentRefreshListener(this));
		bottomContainer.setOnClickListener(new CourseCommentInputListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
	
}
