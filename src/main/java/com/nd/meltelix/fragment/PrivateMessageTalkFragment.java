/*
 * Shows one private-message conversation with the user passed in the host intent as key_talk_user.
 * A pull-to-refresh asks MessageSubpageRequest for history, and the edit sender sends new text
 * through a signed message/send request. A pushed private-message LoginEvent fetches that message,
 * and the result reaches handleNewMessages. talkUser is set only in onActivityCreated, and
 * loadData, onSend and handleNewMessages all return early while it is null.
 */
package com.nd.meltelix.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nd.meltelix.R;
import com.nd.meltelix.flavor.RpcRequests;
import com.nd.meltelix.d.garden.MessageClearRequest;
import com.nd.meltelix.d.garden.MessageGetRequest;
import com.nd.meltelix.d.garden.MessageSendRequest;
import com.nd.meltelix.d.garden.MessageSubpageRequest;
import com.nd.meltelix.data.FetchState;
import com.nd.meltelix.data.UserSessionManager;
import com.nd.meltelix.data.structure.PrivateMessageTalkMessage;
import com.nd.meltelix.data.structure.UserInfo;
import com.nd.meltelix.receiver.push.LoginEvent;
import com.nd.meltelix.receiver.push.NotificationType;
import com.nd.meltelix.receiver.push.PrivateMessageAction;
import com.nd.meltelix.receiver.push.TypeAndCode;
import com.nd.meltelix.util.ViewUtil;
import com.nd.meltelix.view.CommonHeadLMR2;
import com.nd.meltelix.view.EditSenderCallback;
import com.nd.meltelix.view.PrivateMessageEditSender;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import org.json.JSONObject;

import de.greenrobot.event.EventBus;

public class PrivateMessageTalkFragment extends PullRefreshListFragment
        implements EditSenderCallback {
    private PrivateMessageEditSender editSender;
    private FetchState pageData = new FetchState();
    /**
     * Assigned inside createAdapter and null until that runs; scrollToBottom, scrollToTop and
     * handleNewMessages use it.
     */
    TalkMessageAdapter messageAdapter;
    /**
     * markLastMessageRead reads the last element of this list; the parameter of the same name in
     * handleNewMessages hides it.
     */
    List<PrivateMessageTalkMessage> messages = new ArrayList<>();
    UserInfo talkUser;

    @Override
    protected final int getListViewId() {
        return R.id.iv;
    }

    @Override
    protected final void onDataLoaded(boolean offset, List<?> data) {
    }

    @Override
    protected final void loadData(boolean offset) {
        // With no network or no talk user, the refresh indicator is closed at once so it does not
        // stay spinning.
        if (!ViewUtil.checkNetwork(activity) || talkUser == null) {
            refreshListView.onRefreshComplete();
            return;
        }
        // The offset flag is not passed on; the same pageData object goes with every history
        // request.
        MessageSubpageRequest.requestSubpage(activity, pageData,
                talkUser.getUserId(), new TalkHistoryCallback(this));
    }

    @Override
    protected final void onViewReady() {
    }

    @Override
    protected final DataAdapter createAdapter() {
        return messageAdapter = new TalkMessageAdapter(this);
    }

    @Override
    protected final boolean canLoad() {
        return false;
    }

    @Override
    protected final void loadNextPage() {
    }

    @Override
    protected final FetchState getDataManager() {
        return pageData;
    }

    public final void refreshLastMessage() {
        markLastMessageRead();
    }

    /**
     * 通过事件总线发送最后一条消息
     */
    final void markLastMessageRead() {
        // Posts the last message object itself as the event; an empty list or a null tail posts
        // nothing.
        if (messages == null || messages.isEmpty()) {
            return;
        }
        PrivateMessageTalkMessage tail = messages.get(messages.size() - 1);
        if (tail != null) {
            EventBus.getDefault().post(tail);
        }
    }

    @Override
    public final void onSend(String content) {
        // The receiver id comes from talkUser, so nothing is sent while talkUser is unset.
        if (talkUser == null) {
            return;
        }
        FragmentActivity host = activity;
        long userId = talkUser.getUserId();
        TalkSendCallback callback = new TalkSendCallback(this);
        // A failed put is caught and ignored, so the request is still sent with whatever fields
        // were set.
        JSONObject body = new JSONObject();
        try {
            body.put("recvuserid", userId);
            body.put("content", content);
        } catch (Exception e) {
        }
        // The parameters are signed for the message/send method, and the reply goes to
        // TalkSendCallback.
        new MessageSendRequest().execute(host, null,
                RpcRequests.buildSignedParams("message/send", body), callback);
    }

    @Override
    public final void onContentChanged() {
        scrollToBottom();
    }

    /**
     * Targets position count + 1: for example, 12 messages scroll smoothly to 13, while 30 jump
     * straight to 31 through setSelection. Only lists of 20 or fewer animate.
     */
    final void scrollToBottom() {
        if (messageAdapter.hasItems()) {
            final int count = messageAdapter.getCount();
            final int index = count + 1;
            if (count <= 20) {
                listView.smoothScrollToPosition(index);
            }
            else {
                listView.setSelection(index);
            }
        }
    }

    /**
     * Uses the same 20-item threshold as scrollToBottom, aimed at position 0.
     */
    final void scrollToTop() {
        if (messageAdapter.hasItems()) {
            if (messageAdapter.getCount() <= 20) {
                listView.smoothScrollToPosition(0);
            }
            else {
                listView.setSelection(0);
            }
        }
    }

    @Override
    public void onActivityCreated(
            @Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        refreshListView.setOnRefreshListener(new TalkRefreshListener(this));
        // talkUser is read here before the header gets its title; if the intent or extra is
        // missing, the title stays unset and loads and sends are skipped.
        Intent intent = getHostIntent();
        if (intent != null) {
            talkUser = (UserInfo) intent.getParcelableExtra("key_talk_user");
        }
        View root = getView();
        CommonHeadLMR2 head = (CommonHeadLMR2) root.findViewById(R.id.head);
        head.setLeftIcon(R.drawable.sl_btn_return);
        head.setLeftClickListener(new TalkBackClickListener(this));
        if (talkUser != null) {
            head.setTitleText(talkUser.getNickname());
        }
        head.setTitleClickListener(new TalkRefreshClickListener(this));
        head.setRightIcon1(R.drawable.sl_pm_icon_accuser);
        head.setRightArea1Visibility(View.VISIBLE);
        head.setRightClickListener1(new TalkHeaderClickListener(this));
        editSender = (PrivateMessageEditSender) root.findViewById(R.id.pmsender);
        editSender.setSendListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this, LoginEvent.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_private_message_talk,
                container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this, LoginEvent.class);
    }

    /**
     * Every LoginEvent gets scheduleDismiss, but only private-message actions fetch the pushed
     * message id; TalkMessageCallback then passes the result on to handleNewMessages.
     */
    public void onEventMainThread(LoginEvent event) {
        if (event == null) {
            return;
        }
        event.scheduleDismiss();
        NotificationType type = event.action.getType();
        if (NotificationType.PRIVATE_MESSAGE.equals(type)) {
            PrivateMessageAction action = (PrivateMessageAction) event.action;
            // 根据推送的消息 id 重新获取消息
            MessageGetRequest.getMessage(activity, action.messageId,
                    new TalkMessageCallback(this, action));
        }
    }

    /**
     * Synchronized on the fragment, so overlapping deliveries add their messages one at a time.
     * The incoming list is filtered in place to messages sent by talkUser. Example: 5 pushed
     * messages with 3 from talkUser add 3 rows, report a count of 3 for the action's type, and
     * send a clear request for that user.
     */
    synchronized void handleNewMessages(PrivateMessageAction action,
            List<PrivateMessageTalkMessage> messages) {
        if (messages == null || messages.isEmpty()) {
            return;
        }
        // The sender ids are compared with talkUser, so nothing is kept while it is unset.
        if (talkUser == null) {
            return;
        }
        long userId = talkUser.getUserId();
        // 只保留当前会话用户发来的消息
        for (ListIterator<PrivateMessageTalkMessage> it = messages
                .listIterator(); it.hasNext(); ) {
            if (userId != it.next().mSenduser.getUserId()) {
                it.remove();
            }
        }
        if (!messages.isEmpty()) {// 添加处理后的消息到界面并发出清除已读消息请求
            messageAdapter.addItems(messages);
            int length = messages.size();
            NotificationType type = action.getType();
            TypeAndCode entry = new TypeAndCode(type, length);
            UserSessionManager.INSTANCE.onCommentCountChanged(entry);
            MessageClearRequest.clearMessages(userId,
                    new TalkLoginCallback(this));
        }
    }
}
