/*
 * Fragment for the message home screen: a pull-to-refresh list whose adapter shows notification
 * rows (fastenList) ahead of per-user conversation rows (messageList). Loading goes through
 * ViewUtil.runTasks with a PullRefreshListener3 and one or two gate listeners, which call
 * fetchNpush and fetchMessageHome. Their callbacks report to a shared CountdownGate and feed
 * handleResponseAt, updateMessage and the adapter. EventBus events keep the list current: a talk
 * message reshuffles a conversation row, a push event updates a notification count, and string
 * events reload on a user switch or clear all unread counts. Starting a talk goes through a login
 * check and, from contacts, through request code 1017.
 */
package com.nd.meltelix.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nd.meltelix.R;
import com.nd.meltelix.activity.CommentActivity;
import com.nd.meltelix.activity.ContactActivity;
import com.nd.meltelix.activity.MentionMeReplyActivity;
import com.nd.meltelix.activity.NotifyActivity;
import com.nd.meltelix.activity.PraiseActivity;
import com.nd.meltelix.contact.JsonResponseHandler;
import com.nd.meltelix.contact.RequestPriority;
import com.nd.meltelix.d.garden.GetNpushRequest;
import com.nd.meltelix.d.garden.MessageGetRequest;
import com.nd.meltelix.d.garden.MessageHomepageRequest;
import com.nd.meltelix.data.FetchState;
import com.nd.meltelix.data.UserSessionManager;
import com.nd.meltelix.data.structure.ConvertJsonRequestParams;
import com.nd.meltelix.data.structure.PaginationUserInfo;
import com.nd.meltelix.data.structure.PrivateMessageHomeFastenData;
import com.nd.meltelix.data.structure.PrivateMessageHomeMessage;
import com.nd.meltelix.data.structure.PrivateMessageTalkMessage;
import com.nd.meltelix.data.structure.UserInfo;
import com.nd.meltelix.flavor.RpcRequests;
import com.nd.meltelix.receiver.push.LoginEvent;
import com.nd.meltelix.receiver.push.NotificationType;
import com.nd.meltelix.receiver.push.PrivateMessageAction;
import com.nd.meltelix.util.ActivityLauncher;
import com.nd.meltelix.util.CountdownCallback;
import com.nd.meltelix.util.CountdownGate;
import com.nd.meltelix.util.LoginChecker;
import com.nd.meltelix.util.ViewUtil;
import com.nd.meltelix.view.CommonHeadLMR2;
import com.nd.meltelix.view.FastenItemListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * 我的消息
 */
public class UserInfoDialog extends PullRefreshListFragment implements FastenItemListener {
	/**
	 * Process-wide reload flag. onResume clears it with getAndSet(false) and reloads only if it
	 * was true, so one set causes at most one reload.
	 */
	public static final AtomicBoolean needsRefresh = new AtomicBoolean(false);

	/**
	 * updateFastenCount and updateMessage assume these rows occupy adapter positions 0 to
	 * fastenList.size()-1, before all conversation rows.
	 */
	List<PrivateMessageHomeFastenData> fastenList = new ArrayList<PrivateMessageHomeFastenData>();
	/**
	 * Conversation rows; updateMessage inserts a new conversation at index 0, and
	 * mark_readed_all_message zeroes their counts.
	 */
	List<PrivateMessageHomeMessage> messageList = new ArrayList<PrivateMessageHomeMessage>();

	/**
	 * Paging state for the homepage request; fetchMessageHome reads its version and start time and
	 * resets it on refresh.
	 */
	FetchState pagination = new FetchState();
	final AtomicBoolean idle = new AtomicBoolean(true);
	/**
	 * Assigned by createAdapter and null until then; updateMessage checks for that, the other
	 * users here do not.
	 */
	PrivateMessageAdapter messageAdapter;

	/**
	 * Captured when the fragment is built and updated on each reload for a new user; the
	 * "change_user" event reloads only when the
	 * session's user id differs from this value.
	 */
	private long currentUserId = UserSessionManager.INSTANCE.getUserId();

	/**
	 * Looks only at the first fastenList.size() adapter positions for the notification row of
	 * pushType, sets its count and moves it to the top. If nothing matches, nothing changes.
	 * Example: three notification rows with type 2 at position 1 sets that row's count and calls
	 * moveItemToTop(1).
	 */
	private synchronized void updateFastenCount(int pushType, int count) {
		boolean exists = false;
		int i = 0;
		// i is declared outside the loop because after break it holds the matched position that
		// moveItemToTop needs.
		for (; i < fastenList.size(); i++) {
			Object obj = messageAdapter.getItem(i);
			if (obj instanceof PrivateMessageHomeFastenData) {
				PrivateMessageHomeFastenData item = (PrivateMessageHomeFastenData) obj;
				if (item.mPushType == pushType) {
					item.mCount = count;
					exists = true;
					break;
				}
			}
		}
		if (exists) {
			messageAdapter.moveItemToTop(i);
		}
	}

	/**
	 * Runs the login check first; TalkStarter then opens the conversation with user.
	 */
	public static void startTalk(Activity activity, UserInfo user) {
		LoginChecker.checkLogin(activity, new TalkStarter(activity, user));
	}

	/**
	 * 更新私信列表
	 */
	synchronized void updateMessage(PrivateMessageTalkMessage pmtm, boolean unreadMessage) {
		// A message arriving before the adapter exists is dropped.
		if (pmtm == null || messageAdapter == null) {
			return;
		}
		long myUid = UserSessionManager.INSTANCE.getUserId();
		// 取会话的对方用户
		UserInfo user = pmtm.mSenduser;
		// The other party is the sender, unless the sender is missing or is the current user; then
		// it is the receiver. If neither qualifies, the message is ignored. Example: my id 5,
		// sender 5, receiver 9 gives talkUid 9.
		if (user == null || user.getUserId() == myUid) {
			user = pmtm.mRecvuser;
			if (user == null || user.getUserId() == myUid) {
				return;
			}
		}
		long talkUid = user.getUserId();
		int targetIndex = 0;
		boolean exists = false;
		// Conversation rows begin right after the notification rows, so the search starts at
		// fastenList.size().
		int messagesStart = fastenList.size();
		PrivateMessageHomeMessage item = null;
		// The loop ends with targetIndex at the matching row, or at getCount() if there is none.
		// item may then hold the last conversation checked, which is why exists guards its use.
		for (targetIndex = messagesStart; targetIndex < messageAdapter.getCount(); targetIndex++) {
			Object obj = messageAdapter.getItem(targetIndex);
			if (obj instanceof PrivateMessageHomeMessage) {
				item = (PrivateMessageHomeMessage) obj;
				if (item.mUser.getUserId() == talkUid) {
					exists = true;
					break;
				}
			}
		}

		boolean updated = false;
		if (exists && item != null) {
			// reoder is true when the incoming send time equals the row's, as a string or as a
			// long. Such a row keeps its place and is redrawn only if its unread count changed;
			// any other send time moves the row to the top.
			boolean reoder = item.mSendtime.equals(pmtm.mSendtime)
					|| item.mSendtimeLong == pmtm.mSendtimeLong;
			int oldCount = item.mCount;
			item.mContent = pmtm.mContent;
			// TalkMessageCallback2 passes unreadMessage true, which adds one to the count. The
			// PrivateMessageTalkMessage event passes false, which resets the count to 0.
			item.mCount = unreadMessage ? item.mCount + 1 : 0;
			item.mSendtime = pmtm.mSendtime;
			item.mSendtimeLong = pmtm.mSendtimeLong;
			item.mUser = user;

			if (reoder) {
				if (item.mCount != oldCount) {
					updated = false;
					messageAdapter.notifyDataSetChanged();
				}
			} else {
				messageAdapter.moveItemToTop(targetIndex);
				updated = true;
			}
		} else {
			// With no row for this user, a new one is built with count 1 if unread, else 0. It
			// goes to the head of messageList, and the adapter row at messagesStart is moved to
			// the top.
			item = new PrivateMessageHomeMessage();
			item.mContent = pmtm.mContent;
			item.mCount = unreadMessage ? 1 : 0;
			item.mSendtime = pmtm.mSendtime;
			item.mSendtimeLong = pmtm.mSendtimeLong;
			item.mUser = user;
			if (messageList.isEmpty()) {
				messageList.add(item);
			} else {
				messageList.add(0, item);
			}
			messageAdapter.moveItemToTop(messagesStart);
			updated = true;
		}
		// Only a moved or newly added row saves the user as a recent contact; a redraw in place
		// does not.
		if (updated) {
			ContactActivity.saveRecentContact(activity, user);
		}
	}

	/**
	 * Requests push counts through NpushGetCallback2. If starting the request throws, the gate is
	 * counted down and finished here, doing what the callback's hideLoading and tryFinish would,
	 * so the batch still completes.
	 */
	void fetchNpush(CountdownGate gate, RequestPriority priority) {
		try {
			GetNpushRequest.getNpush(activity, 0, new NpushGetCallback2(this, activity, priority, gate));
		} catch (Exception ioe) {
			ioe.printStackTrace();
			gate.countDown();
			gate.tryFinish();
		}
	}

	/**
	 * Builds the message/homepage request from pagination: pagenum is the current version, with 20
	 * rows per page. updatetimestamp is added only when a start time is recorded (not
	 * Long.MIN_VALUE) and the version is not 1. Example: version 3 with start time 1000 sends
	 * pagenum 3, numperpage 20 and updatetimestamp 1000; version 1 always omits the timestamp.
	 */
	void fetchMessageHome(boolean refresh, CountdownGate gate, RequestPriority priority) {
		try {
			FetchState pagination = this.pagination;
			if (refresh) {
				// The reset must come before version and start time are read, so a refresh
				// requests from the reset state.
				pagination.reset();
			}
			int version = pagination.getVersion();
			long startTime = pagination.getStartTime();

			MessageHomeCallback2 callback = new MessageHomeCallback2(this, activity, version, priority, refresh, gate);
			JSONObject contentParams = new JSONObject();
			try {
				contentParams.put("pagenum", version);
				contentParams.put("numperpage", 20);
				if (startTime != Long.MIN_VALUE && version != 1) {
					contentParams.put("updatetimestamp", startTime);
				}
			} catch (Exception e) {
			}
			// The parameters are signed for the message/homepage endpoint, and the callback is
			// wrapped in a JsonResponseHandler that feeds MessageHomeCallback2.
			final ConvertJsonRequestParams signedParams = RpcRequests.buildSignedParams("message/homepage", contentParams);
			new MessageHomepageRequest().execute(activity, null, signedParams, new JsonResponseHandler(callback));
		} catch (Exception ioe) {
			// Same gate bookkeeping as in fetchNpush when the request cannot be started.
			ioe.printStackTrace();
			gate.countDown();
			gate.tryFinish();
		}
	}

	/**
	 * Nothing starts without network. A refresh runs both loaders (push counts and the reset
	 * homepage fetch) under one PullRefreshListener3. Otherwise only the homepage loader runs,
	 * continuing from the current pagination.
	 */
	private void requestMessages(boolean refresh) {
		if (com.common.util.CacheUtils.isNetworkAvailable(activity)) {

			// 获取新消息 + 私信
			CountdownCallback refreshListViewListener = new PullRefreshListener3(this);
			if (refresh) {
				ViewUtil.runTasks(refreshListViewListener, new FirstPageLoader(
						this, RequestPriority.NETWORK_PRIORITY), new PageLoader(
						this, RequestPriority.NETWORK_PRIORITY, refresh));
			} else {
				ViewUtil.runTasks(refreshListViewListener, new PageLoader(this,
						RequestPriority.NETWORK_PRIORITY, refresh));
			}

		}
	}

	/**
	 * Opens contacts for a result under request code 1017; onActivityResult handles the reply.
	 */
	void openContacts() {
		Intent intent = new Intent(activity, ContactActivity.class);
		ActivityLauncher launcher = new ActivityLauncher(this);
		launcher.launch(activity, intent, 1017);
	}

	/**
	 * Closes the refresh indicator 250 ms later via RefreshCompleteTask; used on gate timeout and
	 * when loadData finds no network.
	 */
	final void completeRefreshDelayed() {
		refreshListView.postDelayed(new RefreshCompleteTask(this), 250);
	}

	@Override
	protected final int getListViewId() {
		return R.id.iv;
	}

	@Override
	public final void onItemClicked(PrivateMessageHomeFastenData item) {
		// Maps the row's push type to a NotificationType and opens the matching screen; other
		// types and a null activity do nothing.
		if (item != null) {
			NotificationType type = NotificationType.fromCode(item.mPushType);
			if (activity != null) {
				if (NotificationType.POST_COMMENT.equals(type)) {
					startActivity(new Intent(activity, CommentActivity.class));
				} else if (NotificationType.POST_PRAISE.equals(type)) {
					startActivity(new Intent(activity, PraiseActivity.class));
				} else if (NotificationType.NOTIFICATION.equals(type)) {
					startActivity(new Intent(activity, NotifyActivity.class));
				} else if (NotificationType.AT_MY.equals(type)) {
					startActivity(new Intent(activity, MentionMeReplyActivity.class));
				}
			}
		}
	}

	@Override
	protected final void loadData(boolean byUser) {
		// byUser is passed on as the refresh flag: true reloads with reset paging, false continues
		// paging.
		if (ViewUtil.checkNetwork(activity)) {
			requestMessages(byUser);
		} else {
			completeRefreshDelayed();
		}
	}

	@Override
	protected final void onDataLoaded(boolean byUser, List<?> items) {
	}

	@Override
	protected final DataAdapter createAdapter() {
		// The adapter is kept in messageAdapter because the callbacks and event handlers use it
		// directly.
		return messageAdapter = new PrivateMessageAdapter(this);
	}

	@Override
	protected final boolean canLoad() {
		return true;
	}

	@Override
	protected final void loadNextPage() {
		// Does not fetch here; it only puts the list into refreshing state after 250 ms via
		// RefreshStartTask.
		refreshListView.postDelayed(new RefreshStartTask(this), 250);
	}

	@Override
	protected final FetchState getDataManager() {
		return pagination;
	}

	@Override
	protected final void onViewReady() {
		// The first load is a full refresh (push counts plus a reset homepage fetch), like
		// requestMessages(true) but without the network check.
		CountdownCallback refreshListViewListener = new PullRefreshListener3(this);
		ViewUtil.runTasks(refreshListViewListener, new FirstPageLoader(this,
				RequestPriority.NETWORK_PRIORITY), new PageLoader(this,
				RequestPriority.NETWORK_PRIORITY, true));
	}

	@Override
	protected final void refreshIfNeeded() {
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The header's right-hand action goes through ContactsBackListener, which runs a login
		// check before opening contacts.
		final CommonHeadLMR2 head = (CommonHeadLMR2) getView().findViewById(R.id.head);
		head.hideLeftArea(View.INVISIBLE);
		head.setTitleResId(R.string.message);

		head.setHeaderBackgroundColor(Color.parseColor("#f6f6f6"));
		head.setTitleTextColor(Color.parseColor("#575757"));
		head.setTitleTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		head.setRightText1("写私信");
		head.setRightTextColor1(getResources().getColor(R.color.add_attention_color));
		head.setRightArea1Visibility(View.VISIBLE);
		head.setRightClickListener1(new ContactsBackListener(this, activity));

		head.showBottomLine(View.VISIBLE);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a 1018 result with data, for the 1017 contacts request, is handled here; it starts
		// a talk when the PaginationUserInfo extra carries a user. Every other result goes to the
		// superclass.
		if (requestCode == 1017
				&& resultCode == 1018 && data != null) {
			PaginationUserInfo puser = (PaginationUserInfo) data.getParcelableExtra("PaginationUserInfo");
			if (puser != null && puser.mUserInfo != null) {
				startTalk(activity, puser.mUserInfo);
			}
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Subscribes to String, LoginEvent and PrivateMessageTalkMessage events, which reach the
		// onEventMainThread overloads below; onDestroy unregisters the same three types.
		de.greenrobot.event.EventBus.getDefault().register(this, String.class,
				new Class[]{LoginEvent.class, PrivateMessageTalkMessage.class});
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_private_message_main, container, false);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		de.greenrobot.event.EventBus.getDefault().unregister(this,
				new Class[]{String.class, LoginEvent.class, PrivateMessageTalkMessage.class});
	}

	/**
	 * A talk message posted on the bus updates its conversation row with the unread count reset to
	 * 0.
	 */
	public void onEventMainThread(PrivateMessageTalkMessage pmtm) {
		if (pmtm != null) {
			updateMessage(pmtm, false);
		}
	}

	/**
	 * After scheduleDismiss, a private-message event fetches the message by id and adds it through
	 * TalkMessageCallback2. Any other type reads the stored count for its code and updates that
	 * notification row.
	 */
	public void onEventMainThread(LoginEvent event) {
		if (event != null) {
			event.scheduleDismiss();
			NotificationType type = event.action.getType();
			if (NotificationType.PRIVATE_MESSAGE.equals(type)) {
				PrivateMessageAction action = (PrivateMessageAction) event.action;
				MessageGetRequest.getMessage(activity, action.messageId, new TalkMessageCallback2(this));
			} else {
				int count = UserSessionManager.INSTANCE.getNpush().getCount(type.code);
				updateFastenCount(type.code, count);
			}
		}
	}

	/**
	 * change_user reloads with reset paging when the user actually changed.
	 * mark_readed_all_message zeroes every notification and conversation count locally, then
	 * redraws.
	 */
	public void onEventMainThread(String eventValue) {
		if ("change_user".equals(eventValue)) {
			// Reloads only when the logged-in user differs from the one last recorded.
			if (currentUserId != UserSessionManager.INSTANCE.getUserId()) {
				currentUserId = UserSessionManager.INSTANCE.getUserId();
				requestMessages(true);
			}
		} else if ("mark_readed_all_message".equals(eventValue)) {
			for (PrivateMessageHomeFastenData fasten : fastenList) {
				fasten.mCount = 0;
			}
			for (PrivateMessageHomeMessage message : messageList) {
				message.mCount = 0;
			}
			messageAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// loadData(true) refreshes when the network is up, otherwise it just closes the indicator.
		if (needsRefresh.getAndSet(false)) {
			loadData(true);
		}
	}
}
