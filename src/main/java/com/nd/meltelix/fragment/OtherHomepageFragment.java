package com.nd.meltelix.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.nd.meltelix.R;
import com.nd.meltelix.flavor.RpcRequests;
import com.nd.meltelix.api.request.GetRelationStatusRequest;
import com.nd.meltelix.api.request.DeleteIdolApi;
import com.nd.meltelix.api.request.PostIdolApi;
import com.nd.meltelix.d.garden.GetUserRequest;
import com.nd.meltelix.data.UserSessionManager;
import com.nd.meltelix.util.AppUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OtherHomepageFragment extends PersonalHomeFragment {

    private Button followButton;

    /**
     * Stores the new flag, then returns user_id and follow_state to the host with RESULT_OK, so
     * the caller can update its own copy. The toast text depends on AppUtils.isFollowed.
     */
    void onFollowStateChanged(int followFlag) {
        userInfo.setFollowFlag(followFlag);
        String message = AppUtils.isFollowed(followFlag) ? "已关注" : "已取消关注";
        Intent intent = new Intent();
        intent.putExtra("user_id", userInfo.getUserId());
        intent.putExtra("follow_state", followFlag);
        activity.setResult(Activity.RESULT_OK, intent);
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        updateFollowButton();
    }

    /**
     * Both idol requests are keyed by the displayed user's id under idol_uid.
     */
    void requestIdolRelation() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("idol_uid", String.valueOf(userInfo.getUserId()));
        new DeleteIdolApi().execute(activity, params, null, new ListReloadHandler(this));
    }

    void requestIdolToggle() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("idol_uid", String.valueOf(userInfo.getUserId()));
        new PostIdolApi().execute(activity, params, null, new PageReloadHandler(this));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        followButton = (Button) getView().findViewById(R.id.btn_follow);

		// A user_info parcelable in the intent wins. The network fetch is made only when it is
		// absent.
		final Intent intent = getHostIntent();
		if (intent != null) {
            userInfo = intent.getParcelableExtra("user_info");
        }
        if (userInfo == null) {
			if (intent != null) {
                // A missing user_id extra sends Long.MIN_VALUE as destuserid.
                long userId = intent.getLongExtra("user_id", Long.MIN_VALUE);
                try {
					JSONObject root = new JSONObject();
					root.put("destuserid", userId);
					new GetUserRequest().execute(activity, null,
                            RpcRequests.buildSignedParams("user/get", root),
                            new UserInfoResponseHandler(this));
				} catch (JSONException e) {
					// silently
                } catch (com.google.gson.JsonSyntaxException e) {
                }
            }
        } else {
            initUserPage();
        }
    }

    @Override
    protected final void setupTabs() {
        topLeftLayout.setVisibility(View.GONE);
        topRightLayout.setVisibility(View.GONE);
    }

    final void updateFollowButton() {
        // The follow button is never shown on the signed-in user's own page. Otherwise its
        // background follows the follow flag.
        if (this.userInfo.getUserId() != UserSessionManager.INSTANCE.getUserId()) {
            followButton.setVisibility(View.VISIBLE);

            final int flag = this.userInfo.getFollowFlag();
            if (AppUtils.isFollowed(flag)) {
                followButton.setBackgroundResource(R.drawable.btn_attention_done);
            } else {
                followButton.setBackgroundResource(R.drawable.sl_btn_attention);
            }
        }
    }

    final void initUserPage() {
        final long uid = userInfo.getUserId();
        // A click listener is attached only when viewing someone else. The pager adapter is chosen
        // on the same own-or-other test.
        if (uid != UserSessionManager.INSTANCE.getUserId()) {
            followButton.setOnClickListener(new FollowClickListener(this));
        }

		if (userInfo.getUserId() == UserSessionManager.INSTANCE.getUserId()) {
			viewPager.setAdapter(new OtherHomepagePagerAdapter(this, getChildFragmentManager()));
		} else {
			viewPager.setAdapter(new OtherHomepageExPagerAdapter(this, getChildFragmentManager()));
		}
		tabStrip.a(viewPager);

        // Starts invisible; only updateFollowButton makes it visible again.
        followButton.setVisibility(View.INVISIBLE);

        Map<String, String> params = new HashMap<String, String>();
        params.put("other_uid", String.valueOf(uid));
        new GetRelationStatusRequest().execute(activity, params, null,
                new FollowResponseHandler(this));

        bindViews();
    }
}
