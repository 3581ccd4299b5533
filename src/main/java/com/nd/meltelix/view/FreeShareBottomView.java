/*
 * Bottom bar of a free-share detail screen. It chooses which of the tip, finished tip, spacer and
 * apply button to show from the enrollment status, then wires the apply and enroll-list clicks.
 * bindData decides by EnrollStatus first, then overrides the result for the post's own author, who
 * sees only the spacer. Apply clicks reach the caller's ApplyCallback through a throttled
 * listener, and the enroll entry opens FreeShareEnrollListActivity.
 */
package com.nd.meltelix.view;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.meltelix.R;
import com.nd.meltelix.data.UserSessionManager;
import com.nd.meltelix.data.enums.EnrollStatus;
import com.nd.meltelix.data.structure.FreeShareData;
import com.nd.meltelix.data.structure.Post;

public final class FreeShareBottomView extends RelativeLayout {

    private View bottomView;

    private TextView tipText;
    private TextView tipFinishText;
    private View spaceView;
    private TextView applyText;

    private TextView enrollText;

    public FreeShareBottomView(Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        bottomView = inflater.inflate(R.layout.free_share_detail_bottom_item, this, true);

        tipText = (TextView) bottomView.findViewById(R.id.tv_tip);
        tipFinishText = (TextView) bottomView.findViewById(R.id.tv_tip_finish);
        spaceView = bottomView.findViewById(R.id.v_space);
        applyText = (TextView) bottomView.findViewById(R.id.tv_apply);

        enrollText = (TextView) bottomView.findViewById(R.id.tv_enroll);
        spaceView.setVisibility(View.VISIBLE);
    }

    public void bindData(final Activity activity,
                         final Post post,
                         final FreeShareData freeShareData,
                         final ApplyCallback applyCallback) {
        // Any missing input hides the whole bar. bottomView is this layout itself because inflate
        // attached to it.
        if (activity == null || post == null || freeShareData == null) {
            bottomView.setVisibility(View.GONE);
            return;
        }
        bottomView.setVisibility(View.VISIBLE);
        EnrollStatus enrollStatus = EnrollStatus.fromCode(freeShareData.status);
        switch (enrollStatus) {
            case ENROLLED:
                spaceView.setVisibility(View.GONE);
                tipText.setVisibility(View.VISIBLE);
                tipText.setText(R.string.free_share_tv_apply_success);
                tipFinishText.setVisibility(View.GONE);
                applyText.setText("已收到");
                break;
            case FINISHED:
                spaceView.setVisibility(View.GONE);
                tipText.setVisibility(View.GONE);
                applyText.setVisibility(View.GONE);
                tipFinishText.setVisibility(View.VISIBLE);
                break;
            case REMOVED:
                spaceView.setVisibility(View.GONE);
                tipText.setVisibility(View.VISIBLE);
                tipText.setText(R.string.free_share_tv_remove);
                tipFinishText.setVisibility(View.GONE);
                applyText.setText("已移除");
                applyText.setClickable(false);
                applyText.setBackgroundResource(R.drawable.bg_comment_num);
                break;
            default:
                // In the status-less default case, the apply button is hidden and the limit tip
                // shown when count equals orderCount. For example, count 5 with orderCount 5 shows
                // the limit tip, and orderCount 4 shows the apply button.
                if (freeShareData.count == freeShareData.orderCount) {
                    spaceView.setVisibility(View.GONE);
                    tipText.setVisibility(View.VISIBLE);
                    tipText.setText(R.string.free_share_tv_limit);
                    applyText.setVisibility(View.GONE);
                } else {
                    spaceView.setVisibility(View.VISIBLE);
                    tipText.setVisibility(View.GONE);
                    applyText.setVisibility(View.VISIBLE);
                }
                break;
        }
        long loginUid = UserSessionManager.INSTANCE.getUserId();
        // Runs after the switch so the poster's own view always wins, showing only the spacer
        // whatever the status.
        if (post.getPosterUid() == loginUid) {
            spaceView.setVisibility(View.VISIBLE);
            tipText.setVisibility(View.GONE);
            tipFinishText.setVisibility(View.GONE);
            applyText.setVisibility(View.GONE);
        }
        // Listeners are replaced on each bind. setClickable must come after setOnClickListener,
        // because setting a listener makes the view clickable again; this keeps a REMOVED apply
        // button inert.
        applyText.setOnClickListener(new ApplyClickListener(this, applyCallback));
        applyText.setClickable(enrollStatus != EnrollStatus.REMOVED);
        enrollText.setOnClickListener(new EnrollListClickListener(this, post, activity));
    }
}
