/*
 * A chat bubble row whose layout is chosen by its BubbleSide, with LEFT used when none is given.
 * bind shows a time header above the message unless it was sent within five minutes of the
 * previous one. It then fills the avatar and text and makes the avatar open the sender's homepage
 * through AvatarClickListener3.
 */
package com.nd.meltelix.view;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.meltelix.R;
import com.nd.meltelix.data.structure.PrivateMessageTalkMessage;
import com.nd.meltelix.util.AppUtils;
import com.nd.meltelix.util.TimeFormatter;

import java.util.Date;

public final class PrivateMessageTalkItemView extends RelativeLayout {

    /**
     * Fixed at construction, because it chooses which layout is inflated.
     */
    private final BubbleSide type;

    private AvatarRL2 avatarView;

    private TextView contentView;

    private View timeFlagLayout;

    private TextView timeFlagView;

    public PrivateMessageTalkItemView(Context context, BubbleSide type) {
        super(context);
        
        this.type = type == null ? BubbleSide.LEFT : type;
        View view = LayoutInflater.from(context).inflate(this.type.getLayoutId(), this, true);
        
        avatarView = (AvatarRL2) view.findViewById(R.id.avatar);
        contentView = (TextView) view.findViewById(R.id.content);
        
        timeFlagLayout = view.findViewById(R.id.timeflag_rl);
        timeFlagView = (TextView) view.findViewById(R.id.timeflag);
    }
    
    public final BubbleSide getType() {
        return this.type;
    }

    public final void bind(final Activity context,
            final PrivateMessageTalkMessage previous,
            final PrivateMessageTalkMessage current,
            final TimeFormatter timeFormatter) {

        Date first = null;
        // A missing previous message or a non-positive time leaves first null, so the header is
        // shown whenever current has a time.
        if (previous != null && previous.mSendtimeLong > 0) {
            first = new Date(previous.mSendtimeLong);
        }
        Date second = null;
        if (current != null && current.mSendtimeLong > 0) {
            second = new Date(current.mSendtimeLong);
        }

        // 1000 * 60 * 5 is five minutes in milliseconds. For example, 10:00:00 and 10:04:59 differ
        // by 299000, under 300000, so the header is hidden, while 10:05:00 shows it. abs makes the
        // order of the two messages irrelevant.
        if (first != null && second != null
                && Math.abs(first.getTime() - second.getTime()) < 1000 * 60
                        * 5) {

            // Clearing second is what hides the header for this row.
            second = null;
        }

        if (second != null) {
            // 聊天时间
            String timestamp = timeFormatter.format(second.getTime());
            timeFlagView.setText(timestamp);
            
            timeFlagLayout.setVisibility(View.VISIBLE);
        }
        else {
            timeFlagLayout.setVisibility(View.GONE);
        }

        // From here on current must be non-null; the check above covers only the timestamp.
        avatarView.setUserInfo(current.mSenduser);

        AppUtils.setTextIfNotEmpty(contentView, current.mContent);

        // 点击头像时打开他人主页
        avatarView.setOnClickListener(
                new AvatarClickListener3(this, context, current));

    }
}
