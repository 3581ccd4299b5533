package com.nd.meltelix.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nd.meltelix.MelteLixApp;
import com.nd.meltelix.R;
import com.nd.meltelix.activity.CommentActivity;
import com.nd.meltelix.activity.ContactActivity;
import com.nd.meltelix.activity.MentionMeReplyActivity;
import com.nd.meltelix.activity.NotifyActivity;
import com.nd.meltelix.activity.PraiseActivity;
import com.nd.meltelix.data.UserSessionManager;
import com.nd.meltelix.data.FetchState;
import com.nd.meltelix.data.structure.PaginationUserInfo;
import com.nd.meltelix.data.structure.PrivateMessageHomeFastenData;
import com.nd.meltelix.data.structure.PrivateMessageHomeMessage;
import com.nd.meltelix.data.structure.PrivateMessageTalkMessage;
import com.nd.meltelix.data.structure.UserInfo;
import com.nd.meltelix.flavor.RpcRequests;
import com.nd.meltelix.contact.JsonResponseHandler;
import com.nd.meltelix.contact.RequestPriority;
import com.nd.meltelix.d.garden.GetNpushRequest;
import com.nd.meltelix.d.garden.MessageGetRequest;
import com.nd.meltelix.d.garden.MessageHomepageRequest;
import com.nd.meltelix.receiver.push.LoginEvent;
import com.nd.meltelix.receiver.push.NotificationType;
import com.nd.meltelix.receiver.push.PrivateMessageAction;
import com.nd.meltelix.util.AppUtils;
import com.nd.meltelix.util.ViewUtil;
import com.nd.meltelix.util.CountdownGate;
import com.nd.meltelix.view.CommonHeadLMR2;
import com.nd.meltelix.view.FastenItemListener;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * Message home list. Adapter positions 0 to fastenList.size()-1 are the fixed entries (comment,
 * praise, notification, @-mention), and the positions after them are conversations. Updates arrive
 * as EventBus events on the main thread.
 */
@SuppressWarnings("UnusedParameters")
public class PrivateMessageMainFragment extends CacheListFragment implements FastenItemListener {

    public static void startPrivateChat(final Activity activity, UserInfo destUser) {
        UserInfoDialog.startTalk(activity, destUser);
    }

    /**
     * Any code may set this flag. The next onResume consumes it with getAndSet(false), so one
     * request causes exactly one reload.
     */
    public static final AtomicBoolean needRefresh = new AtomicBoolean(false);

    MessageListAdapter adapter;
    FetchState paging = new FetchState();
    final AtomicBoolean idle = new AtomicBoolean(true);

    List<PrivateMessageHomeFastenData> fastenList = new ArrayList<PrivateMessageHomeFastenData>();
    List<PrivateMessageHomeMessage> messageList = new ArrayList<PrivateMessageHomeMessage>();

    /**
     * Captured at construction and updated on each user change. On "change_user", a reload
     * happens only when the session user
     * differs from this id.
     */
    private long currentUserId = UserSessionManager.INSTANCE.getUserId();

    @SuppressWarnings("ConstantConditions")
    public void onEventMainThread(String eventName) {
        if ("change_user".equals(eventName)) {
            // 当前用户发生变化, 因此需要判断是否需要重新加载之
            boolean needReload = (this.currentUserId != UserSessionManager.INSTANCE.getUserId());
            if (needReload) {
                this.currentUserId = UserSessionManager.INSTANCE.getUserId();
                this.loadMessages(true);
            }
        }
        else if ("mark_readed_all_message".equals(eventName)) {
            // 全部标记为已读
            if (this.adapter != null) {
                // Clears unread counts on both fixed entries and conversations, then redraws the
                // whole list.
                for (PrivateMessageHomeFastenData data : this.fastenList) {
                    data.mCount = 0;
                }
                for (PrivateMessageHomeMessage msg : this.messageList) {
                    msg.mCount = 0;
                }
                this.adapter.notifyDataSetChanged();
            }
        }
    }

    public void onEventMainThread(LoginEvent pushEvent) {
        if (pushEvent != null) {
            // Every non-null push is acknowledged, whether or not it changes the list.
            pushEvent.scheduleDismiss();
            NotificationType pushType = pushEvent.action.getType();
            if (NotificationType.PRIVATE_MESSAGE.equals(pushType)) {
                // 有了新的私信
                PrivateMessageAction pb = (PrivateMessageAction) pushEvent.action;
                // A new private message is fetched by id, and ReadCallback handles the result.
                MessageGetRequest.getMessage(this.activity, pb.messageId, new ReadCallback(this));
            }
            else {
                // Other push types copy the session's unread count for that type into the matching
                // fixed entry.
                int nunread = UserSessionManager.INSTANCE.getNpush().getCount(pushType.code);
                this.updateFastenCount(pushType.code, nunread);
            }
        }
    }

    public void onEventMainThread(PrivateMessageTalkMessage message) {
        if (message != null) {
            this.updateTalkMessage(message, false);
        }
    }

    @Override
    protected final void loadData(boolean isManualRefresh) {
        boolean isNetworkAvail = com.common.util.CacheUtils.isNetworkAvailable(this.activity);
        // Without a network, loading retries after 250 ms instead of failing.
        if (isNetworkAvail) {
            // 有网络
            this.loadMessages(isManualRefresh);
        }
        else {
            // 没有网络
            this.scheduleLoad();
        }
    }

    @Override
    protected final void onDataLoaded(boolean isManualRefresh, List<?> result) {
    }

    @Override
    protected final BaseListAdapter createAdapter() {
        this.adapter = new MessageListAdapter(this);
        return this.adapter;
    }

    @Override
    protected final boolean hasCachedData() {
        // Always true, whatever fastenList and messageList currently hold.
        return true;
    }

    @Override
    protected final void refreshFromCache() {
        this.handler.postDelayed(new RefreshTask(this), 250);
    }

    @Override
    protected final int getListViewId() {
        return R.id.iv;
    }

    @Override
    protected final FetchState getPaging() {
        return this.paging;
    }

    @Override
    protected final void loadInitial() {
        // super.loadInitial is not called. The first load always runs LoadRunnable with network
        // priority, as a manual refresh.
        LoadRunnable runner = new LoadRunnable(this);
        SuccessCallback successCallback = new SuccessCallback(this, RequestPriority.NETWORK_PRIORITY);
        FailureCallback failureCallback = new FailureCallback(this, RequestPriority.NETWORK_PRIORITY,
            true);
        ViewUtil.runTasks(runner, successCallback, failureCallback);
    }

    @Override
    protected final void onLoadMoreCheck() {
    }

    @SuppressWarnings("unused")
    public final void finishActivity() {
        this.activity.finish();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // 顶部 >>>
        CommonHeadLMR2 head = (CommonHeadLMR2) this.getView().findViewById(R.id.head);
        head.setTitleResId(R.string.message);
        head.setLeftClickListener(new HeadBackListener(this));
        head.setRightText1("写私信");
        head.setRightArea1Visibility(0);
        head.setRightClickListener1(new HeadRightListener(this, this.activity));
        // <<< 顶部
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1017 is the request code used by openContactPicker, and 1018 is the contact picker's
        // result code carrying a PaginationUserInfo extra. All other results go to super.
        if (requestCode == 1017 && resultCode == 1018
                && data != null) {
            // 选择用户
            PaginationUserInfo pui = data.getParcelableExtra("PaginationUserInfo");
            if (pui != null) {
                UserInfo ui = pui.mUserInfo;
                if (ui != null) {
                    startPrivateChat(this.activity, ui);
                }
            }
        }
        else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same three event types are unregistered in onDestroy, so both lists must change
        // together.
        EventBus.getDefault().register(this, String.class,
            new Class[] { LoginEvent.class, PrivateMessageTalkMessage.class });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_private_message_main, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this,
            new Class[] { String.class, LoginEvent.class, PrivateMessageTalkMessage.class });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (PrivateMessageMainFragment.needRefresh.getAndSet(false)) {
            this.loadData(true);
        }
    }

    private void loadMessages(boolean isManualRefresh) {
        boolean resumed = MelteLixApp.getInstance().currentActivity.get() == this.activity;
        // Nothing loads unless the activity is active, and a skipped load is not retried here.
        if (resumed) {
            LoadRunnable runner = new LoadRunnable(this);
            // Only a manual refresh passes a success callback. An automatic load passes only the
            // failure callback.
            if (isManualRefresh) {
                // 手动刷新, 从网络刷新之
                SuccessCallback successCallback = new SuccessCallback(this,
                    RequestPriority.NETWORK_PRIORITY);
                FailureCallback failureCallback = new FailureCallback(this,
                    RequestPriority.NETWORK_PRIORITY, isManualRefresh);
                ViewUtil.runTasks(runner, successCallback, failureCallback);
            }
            else {
                FailureCallback failureCallback = new FailureCallback(this,
                    RequestPriority.NETWORK_PRIORITY, isManualRefresh);
                ViewUtil.runTasks(runner, failureCallback);
            }
        }
    }

    // Loads the fixed entries at the top of the list
    static void loadFastenData(PrivateMessageMainFragment fragment, CountdownGate step, RequestPriority priority) {
        try {
            GetNpushRequest.getNpush(fragment.activity, 0,
                new FastenDataCallback(fragment, fragment.activity, priority, step));
        }
        catch (Exception e) {
            // Any exception thrown while starting the request still ends the step (fail, then
            // finish), so the step sequence completes.
            e.printStackTrace();
            step.countDown();
            step.tryFinish();
        }
    }

    // Loads one page of the private message conversations
    static void loadHomeMessages(PrivateMessageMainFragment fragment, boolean isManualRefresh, CountdownGate step,
            RequestPriority priority) {
        try {
            FetchState counter = fragment.paging;
            // A manual refresh starts again from the counter's first page.
            if (isManualRefresh) {
                counter.reset();
            }
            int pageNum = counter.getVersion();
            long updateTimestamp = counter.getEndTime();
            FragmentActivity activity = fragment.activity;
            HomeMessagePageCallback callback = new HomeMessagePageCallback(fragment, fragment.activity, pageNum,
                priority, isManualRefresh, step);
            JSONObject jo = new JSONObject();
            try {
                jo.put("pagenum", pageNum);
                jo.put("numperpage", 20);
                // updatetimestamp is sent only when a timestamp is known (not Long.MIN_VALUE) and
                // never for page 1.
                if (updateTimestamp != Long.MIN_VALUE && pageNum != 1) {
                    jo.put("updatetimestamp", updateTimestamp);
                }
            }
            catch (Exception e) {
                // Ignored
            }
            new MessageHomepageRequest().execute(activity, null, RpcRequests.buildSignedParams("message/homepage", jo),
                new JsonResponseHandler(callback));
        }
        catch (Exception e) {
            e.printStackTrace();
            step.countDown();
            step.tryFinish();
        }
    }

    static void addReceivedMessage(PrivateMessageMainFragment fragment, PrivateMessageTalkMessage message,
            boolean increaseCount) {
        // increaseCount is ignored. A received message always counts as unread.
        fragment.updateTalkMessage(message, true);
    }

    // 选择联系人, 结果在 onActivityResult 中处理
    static void openContactPicker(PrivateMessageMainFragment fragment) {
        Intent intent = new Intent(fragment.activity, ContactActivity.class);
        fragment.startActivityForResult(intent, 1017);
    }

    /**
     * Only the first fastenList.size() adapter positions are searched. The first entry whose push
     * type matches gets the count, and only that row is refreshed.
     */
    private synchronized void updateFastenCount(int type, int nunread) {
        if (this.adapter == null) {
            return;
        }

        boolean shouldNotify = false;
        int indexToUpdate = 0;
        for (int i = 0, size = this.fastenList.size(); i < size; i++) {
            Object o = this.adapter.getItem(i);
            if (o instanceof PrivateMessageHomeFastenData) {
                PrivateMessageHomeFastenData data = (PrivateMessageHomeFastenData) o;
                if (data.mPushType == type) {
                    data.mCount = nunread;
                    shouldNotify = true;
                    indexToUpdate = i;
                    break;
                }
            }
        }

        if (shouldNotify) {
            this.adapter.refreshItem(indexToUpdate);
        }
    }

    private synchronized void updateTalkMessage(PrivateMessageTalkMessage message, boolean increaseCount) {
        if (message != null && this.adapter != null) {
            long currentUserId = UserSessionManager.INSTANCE.getUserId();
            UserInfo otherUser = message.mSenduser;
            // The other party is the sender, unless the sender is null or the current user, in
            // which case it is the receiver. If neither qualifies, the message is ignored.
            if (otherUser == null || otherUser.getUserId() == currentUserId) {
                otherUser = message.mRecvuser;
                if (otherUser == null || otherUser.getUserId() == currentUserId) {
                    return;
                }
            }

            PrivateMessageHomeMessage msgToUpdate = null;
            long otherUserId = otherUser.getUserId();

            boolean notifyDataSetChanged = false;
            int indexToUpdate = 0;
            // Conversations start right after the fixed entries and are matched by the other
            // user's id.
            for (int i = this.fastenList.size(), size = this.adapter.getCount(); i < size; i++) {
                Object o = this.adapter.getItem(i);
                if (o instanceof PrivateMessageHomeMessage) {
                    PrivateMessageHomeMessage phm = (PrivateMessageHomeMessage) o;
                    if (phm.mUser.getUserId() == otherUserId) {
                        msgToUpdate = phm;
                        notifyDataSetChanged = true;
                        indexToUpdate = i;
                        break;
                    }
                }
            }

            boolean dispatchMessage = false;
            if (notifyDataSetChanged) {
                // Matching either the text time or the numeric time counts as the same time, i.e.
                // the message is already shown.
                boolean sameTime = msgToUpdate.mSendtime.equals(message.mSendtime)
                        || (msgToUpdate.mSendtimeLong == message.mSendtimeLong);
                int oldCount = msgToUpdate.mCount;
                // Update others
                msgToUpdate.mContent = message.mContent;
                // Received messages (via addReceivedMessage) add one unread. Messages from the
                // EventBus clear the count, e.g. 3 becomes 0.
                if (increaseCount) {
                    msgToUpdate.mCount = msgToUpdate.mCount + 1;
                }
                else {
                    msgToUpdate.mCount = 0;
                }
                msgToUpdate.mSendtime = message.mSendtime;
                msgToUpdate.mSendtimeLong = message.mSendtimeLong;
                msgToUpdate.mUser = otherUser;

                // Same time: the whole list is redrawn only if the count changed, and no recent
                // contact is recorded. New time: only that row is refreshed.
                if (sameTime) {
                    if (msgToUpdate.mCount != oldCount) {
                        this.adapter.notifyDataSetChanged();
                    }
                }
                else {
                    this.adapter.refreshItem(indexToUpdate);
                    dispatchMessage = true;
                }
            }
            else {
                // A conversation not yet listed is added at the front of messageList.
                dispatchMessage = true;
                // Insert a new message
                PrivateMessageHomeMessage insertingMessage = new PrivateMessageHomeMessage();
                insertingMessage.mContent = message.mContent;
                insertingMessage.mCount = increaseCount ? 1 : 0;
                insertingMessage.mSendtime = message.mSendtime;
                insertingMessage.mSendtimeLong = message.mSendtimeLong;
                insertingMessage.mUser = otherUser;
                if (this.messageList.isEmpty()) {
                    this.messageList.add(insertingMessage);
                }
                else {
                    this.messageList.add(0, insertingMessage);
                }
                this.adapter.notifyDataSetChanged();
            }

            if (dispatchMessage) {
                // The other user becomes a recent contact only for a new conversation or a new
                // send time.
                ContactActivity.saveRecentContact(this.activity, otherUser);
            }
        }
    }

    final void scheduleLoad() {
        // 250毫秒后重试
        this.handler.postDelayed(new ScheduledLoadTask(this), 250);
    }

    @Override
    public final void onItemClicked(PrivateMessageHomeFastenData item) {
        if (item != null) {
            // Only these four push types open a screen. Any other or unknown type does nothing.
            NotificationType pt = NotificationType.fromCode(item.mPushType);
            if (this.activity != null) {
                if (NotificationType.POST_COMMENT.equals(pt)) {
                    Intent intent = new Intent(this.activity, CommentActivity.class);
                    this.startActivity(intent);
                }
                else if (NotificationType.POST_PRAISE.equals(pt)) {
                    Intent intent = new Intent(this.activity, PraiseActivity.class);
                    this.startActivity(intent);
                }
                else if (NotificationType.NOTIFICATION.equals(pt)) {
                    Intent intent = new Intent(this.activity, NotifyActivity.class);
                    this.startActivity(intent);
                }
                else if (NotificationType.AT_MY.equals(pt)) {
                    Intent intent = new Intent(this.activity, MentionMeReplyActivity.class);
                    this.startActivity(intent);
                }
            }
        }
    }
}
