/*
 * A fixed entry on the private message home list. bind sets the icon, label and unread badge from
 * the data and installs a FastenLoginCheck click action. That action asks the server to clear the
 * entry's push type. FastenRequestCallback uses the package-visible view and fragment fields for
 * selection and markIdle, and FastenMarkReadCallback calls markRead to drop the badge.
 */
package com.nd.meltelix.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.meltelix.R;
import com.nd.meltelix.data.UnreadCountManager;
import com.nd.meltelix.data.structure.PrivateMessageHomeFastenData;
import com.nd.meltelix.fragment.MessageListView;
import com.nd.meltelix.receiver.push.NotificationType;
import com.nd.meltelix.receiver.push.TypeAndCode;
import com.nd.meltelix.util.AppUtils;
import com.readystatesoftware.viewbadger.BadgeView;

public final class PrivateMessageFastenItemView extends RelativeLayout {

    /**
     * Package-visible so the click action and callbacks can reach claimIdle, markIdle and the
     * context.
     */
    MessageListView fragment;
    Activity context;

    /**
     * The inflated layout, which is this view itself; its selected state marks a request in
     * progress, and it receives the click action.
     */
    View view;

    private ImageView iconView;
    
    private TextView labelView;
    
    private BadgeView bv;
    
    public PrivateMessageFastenItemView(final Activity context, final MessageListView fragment) {
        super(context);
        
        this.context = context;
        this.fragment = fragment;
        view = LayoutInflater.from(this.context).inflate(R.layout.listitem_private_message_home_fasten_item, this, true);

        bv = (BadgeView) view.findViewById(R.id.bv);
        iconView = (ImageView) view.findViewById(R.id.iv_icon);
        labelView = (TextView) view.findViewById(R.id.tv_label);
    }
    
    // 标记为已读
    final synchronized void markRead(final PrivateMessageHomeFastenData data) {
        // An unknown push type leaves the count and badge untouched, so UnreadCountManager is told
        // nothing for codes that have no NotificationType.
        NotificationType type = NotificationType.fromCode(data.mPushType);
        if (!NotificationType.UNKNOWN.equals(type)) {
            // The count is captured before it is zeroed; for example, mCount 3 is reported as 3,
            // then set to 0 and the badge hidden.
            TypeAndCode tc = new TypeAndCode(type, data.mCount);
            UnreadCountManager.INSTANCE.markRead(tc);
            data.mCount = 0;
            bv.setVisibility(View.GONE);
        }
    }

    public final void bind(final PrivateMessageHomeFastenData data,
            final FastenItemListener listener) {
        view.setOnClickListener(new FastenLoginCheck(this, this.context, data, listener));

        // 红点数字
        if (data.mCount > 0) {
            // The badge shows only for positive counts; zero or a negative count hides it.
            bv.setTextSize(10);
            bv.setText(String.valueOf(data.mCount));
            bv.setVisibility(View.VISIBLE);
        }
        else {
            bv.setVisibility(View.GONE);
        }

        iconView.setImageResource(data.mIconResId);

        AppUtils.setTextIfNotEmpty(labelView, data.mLabelString);
    }

}
