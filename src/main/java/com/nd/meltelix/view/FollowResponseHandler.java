/*
 * Drives FollowTextView's UI through one follow request. onStart hides the button and spins
 * followedIcon, onFinish stops and hides the icon, and the outcome decides whether the button
 * comes back. A confirmed follow updates the session's follow flag, posts a FollowEvent on the
 * default EventBus and notifies the view's optional followCallback.
 */
package com.nd.meltelix.view;

import android.app.Activity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import com.nd.meltelix.R;
import com.nd.meltelix.api.request.IdolStatusHandler;
import com.nd.meltelix.data.UserSessionManager;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * Handles the follow request for one FollowTextView. Every change except onStart's is skipped
 * once the activity is finishing.
 */
final class FollowResponseHandler extends IdolStatusHandler {

    private FollowTextView followView;
    private final Activity activity;

    FollowResponseHandler(FollowTextView view, Activity activity) {
        followView = view;
        this.activity = activity;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                          JSONObject errorResponse) {
        if (!activity.isFinishing()) {
            // A failed request shows the button again so the follow can be retried.
            this.followView.followButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        if (!activity.isFinishing()) {
            // super.onSuccess runs first because the inherited isFollowing is tested right after.
            // A non-200 code or an isFollowing of Integer.MIN_VALUE counts as no confirmed follow
            // and brings the button back.
            super.onSuccess(statusCode, headers, response);
            if (statusCode == 200 && isFollowing != Integer.MIN_VALUE) {
                // The session flag is updated before the event is posted, so subscribers that read
                // UserSessionManager see the new state.
                UserSessionManager.INSTANCE.updateFollowFlag(followView.idolUid, isFollowing);
                de.greenrobot.event.EventBus.getDefault().post(new FollowEvent(followView.idolUid));
                if (this.followView.followCallback != null) {
                    followView.followCallback.onDurationChanged(followView.idolUid, isFollowing);
                }
                Toast.makeText(activity, "关注成功", Toast.LENGTH_SHORT).show();
                this.followView.followButton.setVisibility(View.GONE);
            } else {
                this.followView.followButton.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onStart() {
        // Swaps the button for the spinning icon until onFinish clears it.
        this.followView.followButton.setVisibility(View.GONE);
        this.followView.followedIcon.setVisibility(View.VISIBLE);
        this.followView.followedIcon.startAnimation(
                AnimationUtils.loadAnimation(this.followView.getContext(), R.anim.loading));
    }

    @Override
    public void onFinish() {
        if (!activity.isFinishing()) {
            this.followView.followedIcon.clearAnimation();
            this.followView.followedIcon.setVisibility(View.GONE);
        }
    }
}
