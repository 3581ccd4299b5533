/*
 * Shows a post's replies in a pull-to-refresh expandable list, under a single "recent comments"
 * group. loadComments sends a ReplyListRequest that shares the FetchState paging cursor, and
 * PostCommentDetailLoadCallback passes the results to onCommentsLoaded. A full reload resets that
 * cursor first. It runs after login, after a successful result for request code 1002, and on the
 * "refresh_comment_list" string event. On finish the activity returns the post id and reply count,
 * but only once a count has been set.
 */
package com.nd.meltelix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListView;

import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;
import com.nd.meltelix.R;
import com.nd.meltelix.data.FetchState;
import com.nd.meltelix.data.structure.UserOperateResponse;
import com.nd.meltelix.api.request.ReplyListRequest;
import com.nd.meltelix.util.ViewUtil;
import com.nd.meltelix.view.CommonHeadLMR;
import com.nd.meltelix.view.PopupContentView;
import com.nd.meltelix.view.QuickReply;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class PostCommentDetailActivity extends BaseMobclickActivity {
	PullToRefreshExpandableListView pullRefreshList;
	ExpandableListView commentList;
	PostCommentExpandableAdapter commentAdapter;
	QuickReply quickReply;

	/**
	 * Taken from the "post_id" extra; set to Long.MIN_VALUE when there is no intent or no extra.
	 */
	long postId;
	boolean quickReplyVisible = false;
	/**
	 * Integer.MIN_VALUE means no count is known, and finish then sets no result.
	 */
	int replyCount = Integer.MIN_VALUE;
	
	/**
	 * Paging state shared with ReplyListRequest. onCommentsLoaded advances its end time, and a
	 * reset starts paging from the beginning.
	 */
	FetchState commentStore = new FetchState();
	
	void onCommentsLoaded(boolean refresh, boolean hasMore, List list, long cursor) {
		int lastChildCount = Integer.MIN_VALUE;
		// Long.MIN_VALUE marks a response without a cursor, so the previous end time is kept for
		// the next page.
		if (cursor != Long.MIN_VALUE) {
			commentStore.setEndTime(cursor);
		}
		
		List<PostCommentGroup> groups = new ArrayList<PostCommentGroup>();
		// A null or empty page produces no group at all, so the adapter receives an empty list.
		if (list != null && !list.isEmpty()) {
			PostCommentGroup group = new PostCommentGroup();
			group.title = getString(R.string.recent_comments);
			group.replies = list;
			groups.add(group);
		}
		
		int oldGroupCount;
		// For a load-more, the last group's child count is captured before setData so the first
		// new reply can be found afterwards.
		if (!refresh) {
			oldGroupCount = commentAdapter.getGroupCount();
			if (oldGroupCount > 0) {
				lastChildCount = commentAdapter.getChildrenCount(oldGroupCount - 1);
			}
		} else {
			oldGroupCount = Integer.MIN_VALUE;
		}
		
		commentAdapter.setData(refresh, groups);
		int groupCount = commentAdapter.getGroupCount();
		// Every group is expanded again after each update, because ExpandableListView shows groups
		// collapsed.
		for (int i = 0; i < groupCount; i++) {
			commentList.expandGroup(i);
		}
		
		// after loading more, select the first newly added comment
		if (!refresh && oldGroupCount > 0
				&& commentAdapter.getChildrenCount(oldGroupCount - 1) > lastChildCount) {
			// Example: if the last group had 20 replies before the load and 30 after, child index
			// 20 is selected, which is the first new reply.
			commentList.setSelectedChild(oldGroupCount - 1, lastChildCount, true);
		}
	}
	
	void loadComments(boolean refresh) {
		// Without a network the pull-to-refresh spinner is stopped here, since no load callback
		// will come to stop it.
		if (!ViewUtil.checkNetwork(activity)) {
			pullRefreshList.onRefreshComplete();
			return;
		}
		
		PostCommentDetailLoadCallback cb = new PostCommentDetailLoadCallback(this, refresh);
		ReplyListRequest.fetchReplies(activity, postId, commentStore, cb); // send request
	}

	private void reloadComments() {
		commentStore.reset();
		loadComments(true);
	}
	
	void resetCommentStore() {
		commentStore.reset();
	}
	
	@Override
	public final void onLoginRequired() {
		super.onLoginRequired();
		
		reloadComments();
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// While the quick reply box is visible, a touch that hideKeyboardOnTouchOutside handles is
		// consumed and not passed to the views below.
		if (quickReplyVisible && (quickReply.getVisibility() == View.VISIBLE)) {
			if (ViewUtil.hideKeyboardOnTouchOutside(activity, quickReply, ev)) {
				return true;
			}
		}
		
		return super.dispatchTouchEvent(ev);
	}
	
	@Override
	public void finish() {
		if (replyCount != Integer.MIN_VALUE) {
			Intent intent = new Intent();
			intent.putExtra("post_id", postId);
			intent.putExtra("reply_count", replyCount);
			
			setResult(RESULT_OK, intent);
		}
		
		super.finish();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		switch (requestCode) {
		// Code 1002 with RESULT_OK triggers a full reload; other results for that code are
		// ignored, and other codes go to the superclass.
		case 1002:
			if (resultCode == RESULT_OK) {
				reloadComments();
			}
			
			break;
		default:
			super.onActivityResult(requestCode, resultCode, data);
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_post_comment_detail);
		
		View root = findViewById(R.id.root);
		ViewUtil.setLayoutCallback(root, new PostCommentDetailPanelListener(this));
		
		// The cursor is reset before the delayed first refresh runs.
		commentStore.reset();
		
		Intent intent = getIntent();
		if (intent == null) {
			postId = Long.MIN_VALUE;
		} else {
			postId = intent.getLongExtra("post_id", Long.MIN_VALUE);
		}
		
		// initialize header
		CommonHeadLMR head = (CommonHeadLMR) findViewById(R.id.head);
		head.setLeftIcon(R.drawable.sl_btn_return);
		head.setLeftClickListener(new PostCommentDetailBackListener(this));
		head.setTitleResId(R.string.comment);
		head.setRightText(R.string.write_comment);
		head.setRightClickListener(new PostCommentDetailEditListener(this));
		
		// setup comment list view
		pullRefreshList = (PullToRefreshExpandableListView) root.findViewById(R.id.expand_lv);
		pullRefreshList.setEmptyView(new PopupContentView(activity));
		pullRefreshList.setOnRefreshListener(new PostCommentDetailRefreshListener(this));
		commentList = pullRefreshList.getRefreshableView();
		commentList.setOnGroupClickListener(new PostCommentDetailGroupClickListener(this));
		commentList.setGroupIndicator(null);
		commentList.setChildDivider(getResources().getDrawable(R.drawable.di_settings_listitem));
		commentAdapter = new PostCommentExpandableAdapter(this);
		commentList.setAdapter(commentAdapter);
		
		// for refresh comment list after 250 milliseconds
		pullRefreshList.postDelayed(new PostCommentDetailRefreshRunnable(this), 250);
		
		// listen UserOperateResponse
		EventBus.getDefault().register(commentAdapter, UserOperateResponse.class);
		
		quickReply = (QuickReply) root.findViewById(R.id.qr);
	}
	
	@Override
	protected void onDestroy() {
		// This balances the registration in onCreate, so the adapter receives UserOperateResponse
		// events for the whole life of the activity.
		EventBus.getDefault().unregister(commentAdapter, UserOperateResponse.class);
		super.onDestroy();
	}
	
	public void onEventMainThread(String command) {
		if (!TextUtils.isEmpty(command) && command.equals("refresh_comment_list")) {
			reloadComments();
		}
	}

	@Override
	protected void onStart() {
		// String commands are received only between onStart and onStop, so a reload command posted
		// while the screen is stopped does not reach it.
		EventBus.getDefault().register(this, String.class);
		super.onStart();
	}

	@Override
	protected void onStop() {
		EventBus.getDefault().unregister(this, String.class);
		super.onStop();
	}
}
