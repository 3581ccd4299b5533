/*
 * Finishes a CommentItemView's "+1" praise animation: on end it hides plusOneView, sets the praise
 * icon from visible and the count text from count, then calls togglePraise with the saved activity
 * and reply. Start and repeat events are ignored.
 */
package com.nd.meltelix.view;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;

import com.nd.meltelix.data.structure.BasePostReply;

final class ReplyAnimationListener implements Animation.AnimationListener {

    private CommentItemView owner;
    private final boolean visible;
    private final int count;
    private final Activity activity;
    private final BasePostReply reply;

    ReplyAnimationListener(CommentItemView owner, boolean visible,
            int count, Activity activity,
            BasePostReply reply) {
        this.owner = owner;
        this.visible = visible;
        this.count = count;
        this.activity = activity;
        this.reply = reply;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        owner.plusOneView.setVisibility(View.GONE);
        owner.updatePraiseIcon(visible);
        owner.praiseView.setText(String.valueOf(count));
        // togglePraise runs only after the animation has ended and the view already shows the new
        // state.
        owner.togglePraise(activity, reply);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
