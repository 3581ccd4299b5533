/*
 * Shows a follow button for one idol, with a followed icon beside it. bindIdol stores the idol's
 * uid and a DurationListener and resets the view to the unfollowed state. A click then goes
 * through FollowClickListener to follow, which posts the uid with PostIdolApi and passes the reply
 * to FollowResponseHandler.
 */
package com.nd.meltelix.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.nd.meltelix.R;
import com.nd.meltelix.callback.DurationListener;
import com.nd.meltelix.api.request.PostIdolApi;

import java.util.HashMap;
import java.util.Map;

public class FollowTextView extends FrameLayout {
    /**
     * Package-visible so the listener and the response handler in this package can use the bound
     * state; it stays 0 until bindIdol is called.
     */
    long idolUid;
    DurationListener followCallback;
    View followButton;
    View followedIcon;

    public FollowTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.view_follow_tv, this, true);
        // The inflating context must be an Activity; any other context makes this cast throw
        // ClassCastException.
        Activity activity = (Activity) context;
        followButton = view.findViewById(R.id.tv);
        followButton.setOnClickListener(new FollowClickListener(this, activity));
        followedIcon = view.findViewById(R.id.iv);
    }

    // sends the follow request for the bound idol
    static void follow(FollowTextView view, Activity activity) {
        Map<String, String> params = new HashMap<>();
        // The uid is sent as a decimal string under "idol_uid".
        params.put("idol_uid", String.valueOf(view.idolUid));
        new PostIdolApi().execute(activity, params, null, new FollowResponseHandler(view, activity));
    }

    /**
     * Reset here so a reused view shows the follow button again for the new idol.
     */
    public final void bindIdol(long uid, DurationListener listener) {
        idolUid = uid;
        followCallback = listener;
        followButton.setVisibility(View.VISIBLE);
        followedIcon.setVisibility(GONE);
    }
}
