/*
 * Base screen for a user's own home page. It inflates the personal homepage layout, looks up its
 * header views once the activity exists, and leaves tab setup to subclasses. bindViews wires the
 * click listeners, shows the nickname, grade icon and avatar from userInfo, and starts the tally
 * and point requests; their handlers write back into the package-visible views. While resumed, the
 * fragment listens on EventBus for login, push and "npush_get" events to refresh the message
 * badge. onActivityResult sends the user to login after the settings screen reports a logout.
 */
package com.nd.meltelix.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.astuetz.PagerSlidingTabStrip;
import com.nd.meltelix.R;
import com.nd.meltelix.activity.LoginActivity;
import com.nd.meltelix.flavor.RpcRequests;
import com.nd.meltelix.api.request.GetTallyApi;
import com.nd.meltelix.d.user.PointGetRequest;
import com.nd.meltelix.data.UserSessionManager;
import com.nd.meltelix.data.enums.Gender;
import com.nd.meltelix.data.structure.ConvertJsonRequestParams;
import com.nd.meltelix.data.structure.UserInfo;
import com.nd.meltelix.receiver.push.LoginEvent;
import com.nd.meltelix.receiver.push.TypeAndCode;
import com.nd.meltelix.util.AppUtils;
import com.nd.meltelix.util.ViewUtil;
import com.nd.meltelix.view.AvatarRL;
import com.nd.meltelix.view.LevelProgressBar;
import com.readystatesoftware.viewbadger.BadgeView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import de.greenrobot.event.EventBus;

/**
 * 个人主页（已废弃）
 */
@Deprecated
public abstract class PersonalHomeFragment extends BaseActivityFragment {

    // 用户数据
    protected UserInfo userInfo;

    // 左上角消息提醒按钮
    protected RelativeLayout topLeftLayout;

    // 右上角设置按钮
    protected RelativeLayout topRightLayout;

    // 分页标签与分页
    protected PagerSlidingTabStrip tabStrip;
    protected ViewPager viewPager;

    // 二维码按钮
    private RelativeLayout barcodeLayout;

    // 我的消息提醒 (消息图片)
    private ImageView tlImage;

    // 用户头像
    private AvatarRL avatarView;

    // 昵称
    private TextView nicknameView;
    // 等级图标
    private ImageView gradeImage;

    // 个人信息
    TextView descView;
    /**
     * Package-private, along with descView, photoView, levelBar and rankView, so that
     * PointInfoHandler can fill them from the point response.
     */
    TextView pointCountView;
    private View levelsLayout;
    private View pointCountLayout;
    ImageView photoView;
    LevelProgressBar levelBar;
    TextView rankView;

    // npush 消息提醒角标
    private BadgeView badge;

    /**
     * Needs the view created by onCreateView. Every field looked up here must be assigned before
     * bindViews runs, because bindViews dereferences them.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        View root = getView();
        barcodeLayout = (RelativeLayout) root.findViewById(R.id.top_barcode_rl);
        topLeftLayout = (RelativeLayout) root.findViewById(R.id.top_left_rl);
        tlImage = (ImageView) root.findViewById(R.id.tl);
        // The badge is attached to the message icon and starts with empty text; the npush updates
        // in onResume and in the event handlers set its content.
        badge = new BadgeView(activity, tlImage);
        badge.setTextSize(7f);
        badge.setText("");

        topRightLayout = (RelativeLayout) root.findViewById(R.id.top_right_rl);
        nicknameView = (TextView) root.findViewById(R.id.nickname);
        gradeImage = (ImageView) root.findViewById(R.id.usermark);
        avatarView = (AvatarRL) root.findViewById(R.id.avatar_rl);
        descView = (TextView) root.findViewById(R.id.desc);
        pointCountView = (TextView) root.findViewById(R.id.pointcount);
        levelsLayout = root.findViewById(R.id.levels_ll);
        pointCountLayout = root.findViewById(R.id.pointcount_rl);
        photoView = (ImageView) root.findViewById(R.id.photo);
        levelBar = (LevelProgressBar) root.findViewById(R.id.levelProgressBar);

        Resources res = getResources();
        tabStrip = (PagerSlidingTabStrip) root.findViewById(R.id.pager_tabstrip);
        int textSize = res.getDimensionPixelSize(R.dimen.tabstrip_text_size);
        int textSizeCur = res.getDimensionPixelSize(R.dimen.tabstrip_text_size_cur);
        tabStrip.a(textSize, textSizeCur);

        viewPager = (ViewPager) root.findViewById(R.id.pager);
        rankView = (TextView) root.findViewById(R.id.rank);
    }

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// 1010 is the request code SettingsClickListener uses for EditPersonalInfoActivity. Only
		// an OK result carrying after_logout=true opens LoginActivity, marked with
		// key_just_after_logout.
		if (requestCode == 1010
				&& resultCode == Activity.RESULT_OK && data != null
				&& data.getBooleanExtra("after_logout", false)) {

			Intent intent = new Intent(activity, LoginActivity.class);
			intent.putExtra("key_just_after_logout", true);
			activity.startActivity(intent);
			return;
		}
	}

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_personal_homepage, container, false);
    }

    /**
     * Must run after onActivityCreated, since it uses the views found there, and after userInfo is
     * set if the profile parts are to be filled. With userInfo null, only the listeners, the tabs
     * and a blank avatar are set up.
     */
    protected final void bindViews() {
        barcodeLayout.setOnClickListener(new BarcodeClickListener(this));
        topLeftLayout.setOnClickListener(new MessageClickListener(this));
        topRightLayout.setOnClickListener(new SettingsClickListener(this));

        gradeImage.setOnClickListener(new GradeClickListener(this));
        // One LevelRuleClickListener instance serves both the description text and the levels
        // layout.
        LevelRuleClickListener levelRuleListener = new LevelRuleClickListener(this);
        descView.setOnClickListener(levelRuleListener);
        levelsLayout.setOnClickListener(levelRuleListener);
        pointCountLayout.setOnClickListener(new PointRuleClickListener(this));

        setupTabs();

        // 个人信息
        if (userInfo != null) {
            AppUtils.setTextIfNotEmpty(nicknameView, userInfo.getNickname());

            // 等级图标
            if (userInfo.getmGradeid() == 0) {
                gradeImage.setVisibility(View.GONE);
            } else {
                gradeImage.setVisibility(View.VISIBLE);
                ViewUtil.showImage(gradeImage, userInfo.getmGradeicon());
            }
            //读取关注和粉丝
            if (ViewUtil.checkNetwork(activity)) {
                Map<String, String> url = new HashMap<String, String>();
                if (userInfo != null) {
                    url.put("uid", String.valueOf(userInfo.getUserId()));
                    new GetTallyApi().execute(activity, url, null, new FollowCountHandler(this));
                }

            }
        }

        // 头像与性别
        String imageUrl;
        Gender genderId;
        // Without user info, the avatar view gets an empty URL and Gender.INVALID.
        if (userInfo == null) {
            imageUrl = "";
            genderId = Gender.INVALID;
        } else {
            imageUrl = userInfo.getAvatarUrl();
            genderId = userInfo.getGender();
        }

        avatarView.setAvatarAndGender(imageUrl, genderId);

        // 等级信息，积分等
        if (userInfo != null) {
            PointGetRequest pointGetRequest = new PointGetRequest();
            JSONObject params = new JSONObject();

            try {
                // destuserid comes from UserSessionManager's user id rather than from userInfo.
                params.put("destuserid", UserSessionManager.INSTANCE.getUserId());
            } catch (JSONException e) {
                // A JSONException is only printed; the request is still sent with whatever params
                // hold.
                e.printStackTrace();
            }

            // The "point/get" params are signed by RpcRequests, and the reply goes to
            // PointInfoHandler.
            ConvertJsonRequestParams requestParams = RpcRequests.buildSignedParams("point/get", params);
            pointGetRequest.execute(activity, null, requestParams, new PointInfoHandler(this));
        }
    }

    protected abstract void setupTabs();

    /**
     * For each non-null login event, refreshes the badge from the npush state and then asks the
     * event to schedule its own dismissal.
     */
    public void onEventMainThread(LoginEvent event) {

        if (event != null) {
            UserSessionManager.INSTANCE.getNpush().updateBadge(badge);

            event.scheduleDismiss();
        }
    }

    public void onEventMainThread(TypeAndCode typeAndCode) {
        if (typeAndCode != null) {
            UserSessionManager.INSTANCE.getNpush().updateBadge(badge);
        }
    }
    public void onEventMainThread(String eventCode) {
      // Only the exact string "npush_get" triggers a badge update.
      if ("npush_get".equals(eventCode)){
          UserSessionManager.INSTANCE.getNpush().updateBadge(badge);
      }

    }

    @Override
    public void onPause() {
        // These three unregister calls mirror the registrations in onResume, so none of the event
        // handlers runs while the fragment is paused.
        EventBus.getDefault().unregister(this,String.class);
        EventBus.getDefault().unregister(this,LoginEvent.class);
        EventBus.getDefault().unregister(this,TypeAndCode.class);
        super.onPause();
    }

    @Override
    public void onResume() {
        EventBus.getDefault().register(this, String.class);
        EventBus.getDefault().register(this, LoginEvent.class);
        EventBus.getDefault().register(this, TypeAndCode.class);
        super.onResume();

        // Events arrive only between onResume and onPause, so the badge is refreshed directly here
        // to catch changes made while the fragment was paused.
        UserSessionManager.INSTANCE.getNpush().updateBadge(badge);
    }
}
