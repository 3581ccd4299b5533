/*
 * Handles taps on the three share-channel buttons of ShareOptionView. It closes the popup first,
 * then maps the tapped view id to a ShareChannel and logs the matching click event. Finally it
 * hands the channel and the shared item to the NoteActionListener.
 */
package com.nd.meltelix.view;

import android.view.View;

import com.nd.meltelix.R;
import com.nd.meltelix.callback.NoteActionListener;
import com.nd.meltelix.data.enums.ShareChannel;
import com.nd.meltelix.util.AppUtils;

final class ShareOptionClickListener2 implements View.OnClickListener {
    private ShareOptionView shareOption;
    private final NoteActionListener listener;
    private final Object item;

    ShareOptionClickListener2(ShareOptionView shareOption, NoteActionListener listener, Object obj) {
        this.shareOption = shareOption;
        this.listener = listener;
        this.item = obj;
    }

    @Override
    public final void onClick(View v) {
        // The sheet is closed on every tap before the id is checked, so even an id that matches no
        // case closes it.
        if (shareOption.dismissListener != null) {
            shareOption.dismissListener.onDismiss();
        }

        ShareChannel channel = null;
        switch (v.getId()) {
            case R.id.iv_share_wechat:
                channel = ShareChannel.wechat;
                AppUtils.reportClickEvent("plant_share", "微信");
                break;
            case R.id.iv_share_pengyouquan:
                channel = ShareChannel.pengyouquan;
                AppUtils.reportClickEvent("plant_share", "朋友圈");
                break;
            case R.id.iv_share_sinawecio:
                channel = ShareChannel.sinawecio;
                AppUtils.reportClickEvent("plant_share", "新浪微博");
                break;
        }

        // An id outside the three cases leaves channel null, and the listener may be null. In
        // either case no share request is made.
        if (listener != null && channel != null) {
            listener.onRequestResult(channel, item);
        }
    }
}
