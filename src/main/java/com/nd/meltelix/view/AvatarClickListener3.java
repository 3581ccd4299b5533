/*
 * Click handler that opens OtherHomepageActivityEx for the sender of one talk message, passing the
 * sender's user id as the "user_id" extra. PrivateMessageTalkItemView.bind attaches a new one to
 * each bubble's avatar.
 */
package com.nd.meltelix.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.nd.meltelix.activity.OtherHomepageActivityEx;
import com.nd.meltelix.data.structure.PrivateMessageTalkMessage;

final class AvatarClickListener3 implements View.OnClickListener {
    
    private final Activity context;
    private final PrivateMessageTalkMessage current;

    AvatarClickListener3(PrivateMessageTalkItemView item, Activity context, PrivateMessageTalkMessage current) {
        super();
        
        this.context = context;
        this.current = current;
    }

    @Override
    public final void onClick(final View v) {
        Intent intent = new Intent(context, OtherHomepageActivityEx.class);
        // The sender is read when the click happens, so current.mSenduser must be non-null by
        // then.
        intent.putExtra("user_id", current.mSenduser.getUserId());
        context.startActivity(intent);
    }
    
}
