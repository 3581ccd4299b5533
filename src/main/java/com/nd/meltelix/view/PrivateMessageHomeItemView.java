/*
 * One conversation row on the private message home list, with avatar, nickname, last content, send
 * time, an unread badge and a long-press panel holding delete and mark-read buttons. bind hides
 * the panel and installs fresh click actions for the row, the mark-read button and the delete
 * button. Each action waits for UpdateClickAction and then passes through the fragment's
 * claimIdle() gate. startRequest and DeleteLoginCheck select the row before sending. The
 * PrivateMessageRequestCallback subclasses later deselect it and call markIdle, and on success
 * they call markRead to release the unread count.
 */
package com.nd.meltelix.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.meltelix.R;
import com.nd.meltelix.data.UnreadCountManager;
import com.nd.meltelix.data.structure.PrivateMessageHomeMessage;
import com.nd.meltelix.fragment.MessageListView;
import com.nd.meltelix.d.garden.BooleanResultCallback;
import com.nd.meltelix.d.garden.MessageClearRequest;
import com.nd.meltelix.receiver.push.NotificationType;
import com.nd.meltelix.receiver.push.TypeAndCode;
import com.nd.meltelix.util.AppUtils;
import com.nd.meltelix.util.TimeFormatter;
import com.readystatesoftware.viewbadger.BadgeView;

@SuppressLint("ViewConstructor")
public final class PrivateMessageHomeItemView extends RelativeLayout {

    /**
     * The inflated layout, which is this view itself; its selected state marks a running request,
     * and it carries the row's click and long-click handlers.
     */
    View view;

    /**
     * Package-visible so callbacks can call claimIdle, markIdle and removeDataAtIndex.
     */
    MessageListView fragment;
    Activity activity;

    private BadgeView badgeView;

    private AvatarRL2 avatarView;

    private TextView nicknameView;

    private TextView contentView;

    private TextView timeView;

    /**
     * Panel holding the delete and mark-read buttons. It is shown on long press and hidden by the
     * overlay tap, by bind and by showLoading.
     */
    View operationView;

    private TextView deleteButton;

    private TextView readedButton;

    /**
     * Overlay whose taps hide the operation panel.
     */
    private View otherView;

    public PrivateMessageHomeItemView(Activity activity, MessageListView fragment) {
        super(activity);
        
        this.activity = activity;
        this.fragment = fragment;
        view = LayoutInflater.from(this.activity).inflate(R.layout.listitem_private_message_home_item, this, true);

        badgeView = (BadgeView) view.findViewById(R.id.bv);

        avatarView = (AvatarRL2) view.findViewById(R.id.avatar);
        nicknameView = (TextView) view.findViewById(R.id.tv_nickname);
        contentView = (TextView) view.findViewById(R.id.tv_content);
        timeView = (TextView) view.findViewById(R.id.tv_time);

        // 长按操作
        operationView = view.findViewById(R.id.rl_operation);
        deleteButton = (TextView) view.findViewById(R.id.tv_delete_btn);
        readedButton = (TextView) view.findViewById(R.id.tv_readed_btn);
        otherView = view.findViewById(R.id.other_view);
        // A white background at alpha 200 of 255 gives a mostly opaque backdrop; setAlpha acts on
        // the drawable that setBackgroundColor created.
        otherView.setBackgroundColor(Color.WHITE);
        otherView.getBackground().setAlpha(200);

        // 长按事件
        view.setOnLongClickListener(new ItemLongClickListener(this));
        // 点击隐藏操作菜单
        otherView.setOnClickListener(new HideOperationListener(this));
    }
    
    /**
     * The clear request is sent only when the fragment's claimIdle() is true; otherwise
     * nothing happens and the callback never runs.
     */
    final void startRequest(
            final long id,
            final BooleanResultCallback callback) {
        if (this.fragment.claimIdle()) {
            // hideLoading in PrivateMessageRequestCallback resets this selection and calls
            // markIdle.
            view.setSelected(true);
            // The row tap and the mark-read button send this same clear request; only the callback
            // differs.
            MessageClearRequest.clearMessages(id, callback);
        }

    }

    /**
     * Reports the current count to UnreadCountManager before zeroing it; for example, mCount 4 is
     * passed as 4, then set to 0 and the badge hidden. synchronized keeps the read and the reset
     * together for this view.
     */
    final synchronized void markRead(
            final PrivateMessageHomeMessage message) {
        TypeAndCode tc = new TypeAndCode(NotificationType.PRIVATE_MESSAGE,
                message.mCount);
        UnreadCountManager.INSTANCE.markRead(tc);
        message.mCount = 0;
        badgeView.setVisibility(View.GONE);
    }

    public final void bind(final PrivateMessageHomeMessage message,
            final int position,
            final TimeFormatter timeFormatter) {

        // 初始时发隐藏操作
        this.operationView.setVisibility(View.GONE);
        
        // New listeners are built on every bind, so a reused row always acts on the message it now
        // shows.
        view.setOnClickListener(new ItemLoginCheck(this, this.activity, message));
        
        // 消息个数
        if (message.mCount > 0) {
            badgeView.setTextSize(10);
            badgeView.setText(String.valueOf(message.mCount));
            badgeView.setVisibility(View.VISIBLE);
        } else {
            badgeView.setVisibility(View.GONE);
        }

        // 标记已读
        readedButton.setOnClickListener(new ReadedLoginCheck(this, this.activity, message));

        // 删除
        deleteButton.setOnClickListener(
                new DeleteLoginCheck(this, this.activity, message, position));
        
        // bind needs message.mUser to be non-null, since it is read here and again for the
        // nickname.
        avatarView.setUserInfo(message.mUser);

        // 昵称
        AppUtils.setTextIfNotEmpty(nicknameView, message.mUser.getNickname());

        // 内容
        AppUtils.setTextIfNotEmpty(contentView, message.mContent);

        // 发送时间
        if (message.mSendtimeLong <= 0) {
            // A non-positive mSendtimeLong falls back to the stored mSendtime text; otherwise the
            // formatter renders the numeric time.
            AppUtils.setTextIfNotEmpty(timeView, message.mSendtime);
        } else {
            final String time = timeFormatter
                    .format(message.mSendtimeLong);
            AppUtils.setTextIfNotEmpty(timeView, time);
        }
    }

}
