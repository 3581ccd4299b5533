/*
 * Shows another user's profile page on top of PersonalHomepageFragment. loadContent reads a user
 * id and optional parcelled user info from the host intent, then either binds that info at once or
 * fetches it through "user/get". bindUserInfo then asks for the relation status of any user other
 * than the logged-in one. Follow and unfollow requests go out through static helpers that hand the
 * fragment to response handlers. applyFollowState stores the new flag on userInfo and in
 * UserSessionManager, posts a FollowEvent, sets the activity result, shows a toast and redraws the
 * button through updateFollowState.
 */
package com.nd.meltelix.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.nd.meltelix.R;
import com.nd.meltelix.data.UserSessionManager;
import com.nd.meltelix.data.structure.ConvertJsonRequestParams;
import com.nd.meltelix.flavor.RpcRequests;
import com.nd.meltelix.api.request.PostIdolApi;
import com.nd.meltelix.api.request.GetRelationStatusRequest;
import com.nd.meltelix.api.request.DeleteIdolApi;
import com.nd.meltelix.d.garden.GetUserRequest;
import com.nd.meltelix.d.garden.PointAddRequest;
import com.nd.meltelix.util.AppUtils;
import com.nd.meltelix.view.FollowEvent;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 用户信息显示界面
 */

public class OtherHomepageFragmentExNew extends PersonalHomepageFragment {

    /**
     * Made GONE in initViews and made visible only by updateFollowState, and only when the page
     * belongs to someone other than the session user.
     */
    private TextView followButton;

    /**
     * Asks the server to unfollow the user shown. The result reaches PageReloadHandlerEx, which
     * keeps a reference to this fragment.
     */
    static void sendUnfollowRequest(OtherHomepageFragmentExNew fragment) {
        Map<String, String> map = new HashMap<>();
        // Reads userInfo, so this may only run once user info has been bound or fetched.
        map.put("idol_uid", String.valueOf(fragment.userInfo.getUserId()));
        new DeleteIdolApi().execute(fragment.activity, map, null, new PageReloadHandlerEx(fragment));
    }

    /**
     * 保存新的关注状态并通知其他界面
     */
    static void applyFollowState(OtherHomepageFragmentExNew fragment, int followFlag) {
        fragment.userInfo.setFollowFlag(followFlag);
        // The toast text comes from the new flag, so it reports the state after the change and not
        // before it.
        String text = AppUtils.isFollowed(followFlag) ? "已关注" : "已取消关注";
        long userId = fragment.userInfo.getUserId();
        // Keeps the session cache in step with the server, so other lookups of this user's follow
        // flag see the new value.
        UserSessionManager.INSTANCE.updateFollowFlag(userId, followFlag);
        // Lets any screen subscribed to FollowEvent on the default EventBus react to the change
        // for this user id.
        de.greenrobot.event.EventBus.getDefault().post(new FollowEvent(userId));
        Intent intent = new Intent();
        intent.putExtra("user_id", userId);
        intent.putExtra("follow_state", followFlag);
        // Whatever started this activity receives the user id and the new flag in the result once
        // the activity finishes.
        fragment.activity.setResult(Activity.RESULT_OK, intent);
        Toast.makeText(fragment.activity, text, Toast.LENGTH_SHORT).show();
        fragment.updateFollowState();
    }

    /**
     * Follow uses the same "idol_uid" key as unfollow. The result reaches ListReloadHandlerEx.
     */
    static void sendFollowRequest(OtherHomepageFragmentExNew fragment) {
        Map<String, String> map = new HashMap<>();
        map.put("idol_uid", String.valueOf(fragment.userInfo.getUserId()));
        new PostIdolApi().execute(fragment.activity, map, null, new ListReloadHandlerEx(fragment));
    }

    /**
     * 获取Intent的数据
     */
    @Override
    protected final void loadContent() {
        Intent intent = getHostIntent();
        if (intent != null) {
            // userId falls back to Long.MIN_VALUE when the extra is missing; with a null intent,
            // both fields keep their previous values.
            userId = intent.getLongExtra("user_id", Long.MIN_VALUE);
            userInfo = intent.getParcelableExtra("user_info");
        }

        // With no parcelled info, the profile comes from the server and UserInfoResponseHandlerEx
        // receives it; otherwise the parcelled info is bound straight away.
        if (userInfo == null) {
            sendRequest(userId);
        } else {
            bindUserInfo();
        }

        // The "invite" point event is only sent when a logged-in user views someone else's page.
        if (userId != UserSessionManager.INSTANCE.getUserId() && UserSessionManager.INSTANCE.isLoggedIn()) {
            sendInvitePoint(userId);
        }


            // The message entry is shown only on other users' pages.
            if (userId != UserSessionManager.INSTANCE.getUserId()) {
                messageText.setVisibility(View.VISIBLE);
            } else {
                messageText.setVisibility(View.GONE);
            }

    }

    private void sendRequest(long id) {
        // Any failure while building or sending the request is swallowed, which leaves the page
        // without user info and gives no message.
        try {
            JSONObject object = new JSONObject();
            object.put("destuserid", id);
            GetUserRequest request = new GetUserRequest();
            ConvertJsonRequestParams params = RpcRequests.buildSignedParams("user/get", object);
            request.execute(activity, null, params, new UserInfoResponseHandlerEx(this));
        } catch (Exception e) {
        }
    }

    private void sendInvitePoint(long id) {
        try {
            JSONObject object = new JSONObject();
            // destuserid is the session user; the viewed user's id goes in as params.foreignid.
            object.put("destuserid", UserSessionManager.INSTANCE.getUserId());
            object.put("event", "invite");
            JSONObject eventParams = new JSONObject();
            eventParams.put("foreignid", id);
            object.put("params", eventParams);
            PointAddRequest request = new PointAddRequest();
            ConvertJsonRequestParams params = RpcRequests.buildSignedParams("point/add", object);
            request.execute(activity, null, params, new EmptyResponseHandlerEx(this));
        } catch (Exception e) {
        }
    }

    /**
     * 初始化View
     */
    @Override
    protected final void initViews(View rootView) {
        super.initViews(rootView);

        followButton = (TextView) rootView.findViewById(R.id.follow_tv);
        followButton.setVisibility(View.GONE);
        // The listener holds this fragment, so clicks can reach the follow and unfollow helpers.
        followButton.setOnClickListener(new FollowClickListenerEx(this));
    }

    /**
     * 更新关注状态
     */
    final void updateFollowState() {
        // On the user's own page nothing changes here, so the button stays GONE.
        if (userId != UserSessionManager.INSTANCE.getUserId()) {
            followButton.setVisibility(View.VISIBLE);
            final String text;
            if (AppUtils.isFollowed(userInfo.getFollowFlag())) {
                text = "已关注";
                // The selected state mirrors the followed state, so the button's look can follow
                // setSelected.
                followButton.setSelected(true);
            } else {
                text = "关注TA";
                followButton.setSelected(false);
            }
            followButton.setText(text);
        }
    }

    @Override
    protected final void bindUserInfo() {
        super.bindUserInfo();

        // The relation status is only requested for other users; FollowResponseHandlerEx receives
        // the answer to the "other_uid" query.
        if (userId != UserSessionManager.INSTANCE.getUserId()) {
            getFollowStatus(userId);
        }
    }

    private void getFollowStatus(long id) {
        Map<String, String> map = new HashMap<>();
        map.put("other_uid", String.valueOf(id));
        new GetRelationStatusRequest().execute(activity, map, null, new FollowResponseHandlerEx(this));
    }
}
