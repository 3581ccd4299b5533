/*
 * List row for a user, showing the avatar, the nickname and a follow action whose icon and click
 * handler follow the flags in the UserInfo. bind makes a row click open the user's homepage and
 * draws the follow state. Tapping the action sends a follow or unfollow request through the static
 * request methods, and the response handlers then call applyFollowResult. That method updates the
 * session cache, posts a FollowEvent, writes the new flags into the same UserInfo and redraws the
 * action.
 */
package com.nd.meltelix.view;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.meltelix.R;
import com.nd.meltelix.data.UserSessionManager;
import com.nd.meltelix.data.structure.UserInfo;
import com.nd.meltelix.api.request.DeleteIdolApi;
import com.nd.meltelix.api.request.PostIdolApi;
import com.nd.meltelix.util.AppUtils;

import java.util.HashMap;
import java.util.Map;

import de.greenrobot.event.EventBus;

public final class UserListItemView extends RelativeLayout {

    private AvatarRL2 avatar;
    private TextView nicknameView;
    private TextView subtitleView;
    private ImageView iconView;
    private RelativeLayout actionLayout;
    /**
     * This flag is read only inside updateFollowState.
     */
    private boolean visible = true;

    public UserListItemView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.listitem_user, this, true);
        this.avatar = (AvatarRL2) view.findViewById(R.id.avatar);
        this.nicknameView = (TextView) view.findViewById(R.id.nickname);
        this.subtitleView = (TextView) view.findViewById(R.id.tv);
        this.iconView = (ImageView) view.findViewById(R.id.iv);
        this.actionLayout = (RelativeLayout) view.findViewById(R.id.rl_iv);
    }

    /**
     * Chooses the action from the two flags. If the user is followed and also follows back, the
     * mutual icon is shown with an unfollow handler. If the user is only followed, the followed
     * icon is shown with the same unfollow handler. Any other case shows the add icon with a
     * follow handler. For the signed-in user's own row the action stays invisible and has no click
     * handler.
     */
    private void updateFollowState(Context context, UserInfo userInfo) {
        boolean notSameUser;
        UserInfo otherInfo = UserSessionManager.INSTANCE.getUserInfo();
        // Matching user ids mean this row is the signed-in user. If there is no session user or
        // the info is null, the row is treated as someone else's.
        boolean sameUser = otherInfo != null && userInfo != null && otherInfo.getUserId() == userInfo.getUserId();
        if (sameUser) {
            actionLayout.setVisibility(INVISIBLE);
            actionLayout.setOnClickListener(null);
            notSameUser = false;
        } else {
            actionLayout.setVisibility(VISIBLE);
            notSameUser = true;
        }
        if (notSameUser) {
            UnfollowClickListener unfollowClickListener = new UnfollowClickListener(this, context, userInfo);

            if (visible) {
                actionLayout.setVisibility(VISIBLE);
                boolean followed = AppUtils.isFollowed(userInfo.getFollowFlag());
                boolean followsMe = AppUtils.isThirdState(userInfo.getFollowerFlag());
                if (followed && followsMe) {
                    iconView.setImageResource(R.drawable.icon_mutual_concern);
                    actionLayout.setOnClickListener(unfollowClickListener);
                } else if (followed) {
                    iconView.setImageResource(R.drawable.icon_has_concern);
                    actionLayout.setOnClickListener(unfollowClickListener);
                } else {
                    iconView.setImageResource(R.drawable.icon_add_concern);
                    actionLayout.setOnClickListener(new FollowClickListener2(this, context, userInfo));
                }
            } else {
                actionLayout.setVisibility(INVISIBLE);
            }
        }
    }

    /**
     * Only status 200 changes anything, and any other code leaves both the cache and the row as
     * they were. The session cache receives only followFlag, while followerFlag is stored only on
     * this UserInfo object before the row is redrawn.
     */
    static void applyFollowResult(UserListItemView view, Context context, int statusCode, UserInfo info, int followFlag, int followerFlag) {
        if (statusCode == 200) {
            long uid = info.getUserId();
            UserSessionManager.INSTANCE.updateFollowFlag(uid, followFlag);
            EventBus.getDefault().post(new FollowEvent(uid));
            info.setFollowFlag(followFlag);
            info.setFollowerFlag(followerFlag);
            view.updateFollowState(context, info);
        }
    }

    /**
     * Sends a single idol_uid parameter built from the user id and logs a click event before
     * making the delete request. The result comes back through UnfollowResponseHandler2.
     */
    static void requestUnfollow(UserListItemView view, Context context, UserInfo info) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("idol_uid", String.valueOf(info.getUserId()));
        AppUtils.reportClickEvent("Myhome", "取消关注1");
        new DeleteIdolApi().execute(context, map, null, new UnfollowResponseHandler2(view, context, info));
    }

    /**
     * Sends a single idol_uid parameter built from the user id and logs a click event before
     * making the post request. The result comes back through FollowResponseHandler3.
     */
    static void requestFollow(UserListItemView view, Context context, UserInfo info) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("idol_uid", String.valueOf(info.getUserId()));
        AppUtils.reportClickEvent("Myhome", "关注1");
        new PostIdolApi().execute(context, map, null, new FollowResponseHandler3(view, context, info));
    }

    /**
     * The activity is passed on as the context, so the Activity casts inside the follow and
     * unfollow click listeners hold. The subtitle is hidden on every bind.
     */
    public final void bind(Activity activity, UserInfo info) {
        setOnClickListener(new OpenHomepageClickListener3(this, activity, info));
        avatar.setUserInfo(info);
        AppUtils.setTextIfNotEmpty(nicknameView, info.getNickname());
        subtitleView.setVisibility(GONE);
        updateFollowState(activity, info);
    }

    /**
     * This only stores the flag and does not redraw a row that is already bound. It takes effect
     * at the next bind or follow result.
     */
    public final void setActionVisible(boolean visible) {
        this.visible = visible;
    }
}
