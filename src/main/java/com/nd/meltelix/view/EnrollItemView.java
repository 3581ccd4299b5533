/*
 * List row for one free-share enrollment order that shows the applicant's avatar, nickname, add
 * time and a status label. bindOrder can be called again on the same row, so it resets the status
 * click listener each time. Tapping the avatar opens the user's homepage through
 * UserClickListener. When isMineContext is true, an enrolled row becomes a remove action handled
 * by FreeShareOrderClickListener and the caller's listener.
 */
package com.nd.meltelix.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.meltelix.R;
import com.nd.meltelix.data.enums.EnrollStatus;
import com.nd.meltelix.data.structure.FreeShareOrder;
import com.nd.meltelix.data.structure.UserInfo;
import com.nd.meltelix.util.AppUtils;
import com.nd.meltelix.util.TimeFormatter;

public final class EnrollItemView extends RelativeLayout {

    private AvatarRL2 avatarView;
    private TextView statusText;
    private TextView nameText;
    private TextView timeText;
    private RelativeLayout statusLayout;

    private View rootView;

    public EnrollItemView(Context context) {
        super(context);

        LayoutInflater inflater = LayoutInflater.from(context);
        // With attachToRoot true, inflate returns this layout itself, so hiding rootView hides the
        // whole row.
        rootView = inflater.inflate(R.layout.listitem_enroll, this, true);

        avatarView = (AvatarRL2) rootView.findViewById(R.id.avatar);
        nameText = (TextView) findViewById(R.id.tv_name);
        timeText = (TextView) findViewById(R.id.tv_time);
        statusLayout = (RelativeLayout) findViewById(R.id.rl_status);
        statusText = (TextView) findViewById(R.id.tv_status);
    }

    public void bindOrder(Activity activity,
                          FreeShareOrder order,
                          boolean isMineContext,
                          final FreeShareOrderListener listener,
                          TimeFormatter timeFormatter) {
        // A missing activity or order hides the row, so no data from an earlier bind stays on
        // screen.
        if (activity == null || order == null) {
            rootView.setVisibility(View.GONE);
            return;
        }
        rootView.setVisibility(View.VISIBLE);
        UserInfo userInfo = order.mUserInfo;
        avatarView.setUserInfo(userInfo);
        avatarView.setOnClickListener(new UserClickListener(this, userInfo, activity));
        // A null UserInfo still gets a UserClickListener, which ignores clicks when it has no
        // user, and an empty name.
        String name = userInfo != null ? userInfo.getNickname() : "";
        AppUtils.setTextIfNotEmpty(nameText, name);
        long timeInMillis = order.mAddtimeLong;
        // Long.MIN_VALUE marks a missing add time and is shown as a dash instead of being
        // formatted.
        String timeText = timeInMillis == Long.MIN_VALUE ? "-" : timeFormatter.format(timeInMillis);
        AppUtils.setTextIfNotEmpty(this.timeText, timeText);
        // Cleared on every bind so a reused row that was once removable loses its old listener.
        // Only the ENROLLED case with isMineContext sets it again.
        statusLayout.setOnClickListener(null);
        EnrollStatus enrollStatus = EnrollStatus.fromCode(order.mStatus);
        // Any EnrollStatus constant other than the four handled here falls to the default black
        // dash.
        switch (enrollStatus) {
            case UNENROLLED:
                statusText.setTextColor(Color.RED);
                statusText.setText("未参与");
                break;
            case ENROLLED:
                int color = this.getResources().getColor(R.color.nickname_clr);
                this.statusText.setTextColor(color);
                if (isMineContext) {
                    this.statusText.setText("移除");
                    statusLayout.setOnClickListener(new FreeShareOrderClickListener(this, listener, order));
                } else {
                    this.statusText.setText("已报名");
                }
                break;
            case FINISHED:
                statusText.setTextColor(Color.RED);
                statusText.setText("完成分享");
                break;
            case REMOVED:
                statusText.setTextColor(Color.GRAY);
                statusText.setText("被移除");
                break;
            default:
                statusText.setTextColor(Color.BLACK);
                statusText.setText("-");
                break;
        }
    }
}
