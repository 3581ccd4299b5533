/*
 * Base fragment for the signed-in user's homepage. onActivityCreated finds every view and attaches
 * the count-row click listeners. bindData attaches the remaining listeners, asks the subclass to
 * refresh, and then fills the nickname, grade icon, avatar and gender from userInfo. It also
 * starts the user-center and tally requests, whose callbacks write counts and level data back into
 * the package-private views. While the fragment is resumed it stays registered on the event bus,
 * and each push event refreshes the unread badge.
 */
package com.nd.meltelix.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.meltelix.R;
import com.nd.meltelix.activity.EditPersonalInfoActivity;
import com.nd.meltelix.activity.LoginActivity;
import com.nd.meltelix.activity.UserMarkIntroduceActivity;
import com.nd.meltelix.api.request.TallyApi;
import com.nd.meltelix.d.user.UserCenterRequest;
import com.nd.meltelix.data.UserSessionManager;
import com.nd.meltelix.data.structure.UserInfo;
import com.nd.meltelix.data.enums.Gender;
import com.nd.meltelix.receiver.push.LoginEvent;
import com.nd.meltelix.receiver.push.TypeAndCode;
import com.nd.meltelix.util.AppUtils;
import com.nd.meltelix.util.ViewUtil;
import com.nd.meltelix.view.AvatarLevelRLNew;
import com.readystatesoftware.viewbadger.BadgeView;

public abstract class HomepageFragment extends BaseActivityFragment {
    /**
     * 用户信息
     */
    protected UserInfo userInfo;
    /**
     * 右上角按钮
     */
    protected RelativeLayout topRightLayout;
    /**
     * 昵称
     */
    private TextView nicknameView;
    /**
     * 用户等级
     */
    private ImageView userMarkImage;
    /**
     * user level 容器
     */
    private RelativeLayout userMarkLayout;
    /**
     * 头像,等级容器
     */
    AvatarLevelRLNew avatarLayout;
    /**
     * 称号
     */
    TextView descView;
    /**
     * 积分
     */
    TextView pointCountView;
    /**
     * 积分layout
     */
    private View pointCountLayout;
    /**
     * 等级
     */
    TextView rankView;
    /**
     * 性别
     */
    private ImageView sexImage;
    /**
     * 搜索用户
     */
    private RelativeLayout addLayout;
    /**
     * 动态
     */
    private RelativeLayout dynamicLayout;
    /**
     * Package-private so TallyCallback can write the topic count into it.
     */
    TextView dynamicCountView;
    /**
     * 花园
     */
    private RelativeLayout gardenLayout;
    /**
     * Written by UserCenterCallback with the plant count.
     */
    TextView gardenCountView;
    /**
     * 养护计划
     */
    private RelativeLayout planLayout;
    /**
     * Written by UserCenterCallback with the scheme count.
     */
    TextView planCountView;
    /**
     * 关注
     */
    private RelativeLayout attentionLayout;
    /**
     * Written by TallyCallback with the idol count.
     */
    TextView attentionCountView;
    /**
     * 粉丝
     */
    private RelativeLayout fanLayout;
    /**
     * Written by TallyCallback with the fan count.
     */
    TextView fanCountView;
    /**
     * 等级
     */
    ImageView levelImage;
    /**
     * 等级
     */
    private RelativeLayout levelLayout;
    /**
     * The view found by R.id.tl that the unread badge is drawn against.
     */
    private ImageView badgeAnchor;
    /**
     * Created in onActivityCreated with empty text; every updateBadge call in this class passes it
     * to the push manager.
     */
    private BadgeView badgeView;

    /**
     * 打开编辑个人资料页面
     */
    static void openEditPersonalInfo(HomepageFragment fragment) {
        AppUtils.reportClickEvent("Myhome", "设置");
        fragment.startActivityForResult(new Intent(fragment.activity, EditPersonalInfoActivity.class), 1010);
    }

    /**
     * 打开用户等级介绍页面
     */
    static void openUserMarkIntroduce(HomepageFragment fragment) {
        Intent intent = new Intent(fragment.activity, UserMarkIntroduceActivity.class);
        // fragment.userInfo must be non-null here, because its grade id is read without a check.
        intent.putExtra("gradeid", fragment.userInfo.getmGradeid());
        fragment.startActivity(intent);
    }

    /**
     * bindData reads userInfo only after this returns, so a value assigned here is what the header
     * views show.
     */
    protected abstract void refreshData();

    /**
     * 绑定数据
     */
    protected final void bindData() {

        topRightLayout.setOnClickListener(new SettingsClickListener2(this));

        userMarkImage.setOnClickListener(new ReloadClickListener(this));

        userMarkLayout.setOnClickListener(new RetryClickListener2(this));

        LevelRuleClickListener2 levelRuleListener = new LevelRuleClickListener2(this);
        levelLayout.setOnClickListener(levelRuleListener);

        pointCountLayout.setOnClickListener(new PointRuleClickListener3(this));

        // Runs after the listeners are attached and before any userInfo field is read.
        refreshData();

        if (userInfo != null) {
            AppUtils.setTextIfNotEmpty(nicknameView, userInfo.getNickname());

            if (userInfo != null) {
                // A grade id of 0 hides the icon; any other id shows it and loads the grade icon
                // URL into it.
                if (userInfo.getmGradeid() == 0) {
                    // 0代表不显示用户等级图标
                    userMarkImage.setVisibility(View.GONE);
                } else {
                    userMarkImage.setVisibility(View.VISIBLE);
                    ViewUtil.showImage(userMarkImage, userInfo.getmGradeicon());
                }
            }
        }

        final String avatar;
        final Gender gender;
        // With no user, the avatar gets an empty URL and the gender is INVALID, which the checks
        // below treat as unknown and hide the sex icon.
        if (userInfo == null) {
            avatar = "";
            gender = Gender.INVALID;
        } else {
            avatar = userInfo.getAvatarUrl();
            gender = userInfo.getGender();
        }
        avatarLayout.setAvatarUrl(avatar);

        // Only MALE and FEMALE show an icon; null, INVALID and any other value hide it.
        if (gender != null) {
            if (gender == Gender.MALE) {
                sexImage.setVisibility(View.VISIBLE);
                sexImage.setBackgroundResource(R.drawable.per_icon_usercenter_maile);
            } else if (gender == Gender.FEMALE) {
                sexImage.setVisibility(View.VISIBLE);
                sexImage.setBackgroundResource(R.drawable.per_icon_usercenter_female);
            } else {
                // unknown or invalid
                sexImage.setVisibility(View.GONE);
            }
        } else {
            sexImage.setVisibility(View.GONE);
        }

        if (userInfo != null) {
            // The uid comes from the session, not from userInfo, so userInfo only decides whether
            // the request is sent.
            long currentUid = UserSessionManager.INSTANCE.getUserId();
            UserCenterRequest.fetchUserCenter(activity, currentUid, new UserCenterCallback(this, activity, currentUid));
        }

        // The tally request is sent even when userInfo is null; its callback fills the topic, idol
        // and fan counts.
        TallyApi.requestTally(activity, UserSessionManager.INSTANCE.getUserId(),
                new TallyCallback(this, activity, UserSessionManager.INSTANCE.getUserId()));

        addLayout.setOnClickListener(new SearchUserClickListener(this));
    }

    /**
     * @see android.support.v4.app.Fragment#onActivityCreated(android.os.Bundle)
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View view = getView();

        // The badge is built here so that onResume, which runs after this method, can update it.
        badgeAnchor = (ImageView) view.findViewById(R.id.tl);
        badgeView = new BadgeView(activity, badgeAnchor);
        // Text size 7 with empty text, so nothing shows until the push manager sets a count.
        badgeView.setTextSize(7);
        badgeView.setText("");

        topRightLayout = (RelativeLayout) view.findViewById(R.id.top_right_rl);
        nicknameView = (TextView) view.findViewById(R.id.nickname);
        userMarkImage = (ImageView) view.findViewById(R.id.usermark);
        userMarkLayout = (RelativeLayout) view.findViewById(R.id.usermark_rl);
        avatarLayout = (AvatarLevelRLNew) view.findViewById(R.id.avatar_rl);
        descView = (TextView) view.findViewById(R.id.desc);
        pointCountView = (TextView) view.findViewById(R.id.pointcount);
        pointCountLayout = view.findViewById(R.id.pointcount_rl);
        rankView = (TextView) view.findViewById(R.id.rank);
        sexImage = (ImageView) view.findViewById(R.id.sex);
        addLayout = (RelativeLayout) view.findViewById(R.id.top_add_rl);

        dynamicLayout = (RelativeLayout) view.findViewById(R.id.my_dynamic);
        dynamicCountView = (TextView) view.findViewById(R.id.my_dynamic_count);
        gardenLayout = (RelativeLayout) view.findViewById(R.id.my_garden);
        gardenCountView = (TextView) view.findViewById(R.id.my_garden_count);
        planLayout = (RelativeLayout) view.findViewById(R.id.my_plan);
        planCountView = (TextView) view.findViewById(R.id.my_plan_count);
        attentionLayout = (RelativeLayout) view.findViewById(R.id.my_attention);
        attentionCountView = (TextView) view.findViewById(R.id.my_attention_count);
        fanLayout = (RelativeLayout) view.findViewById(R.id.my_fan);
        fanCountView = (TextView) view.findViewById(R.id.my_fan_count);
        levelImage = (ImageView) view.findViewById(R.id.level_img1);
        levelLayout = (RelativeLayout) view.findViewById(R.id.level_rl);

        // These five listeners are attached once per created view, not on each bindData call.
        dynamicLayout.setOnClickListener(new MyDynamicClickListener(this));
        gardenLayout.setOnClickListener(new MyGardenClickListener(this));
        planLayout.setOnClickListener(new PlantCareClickListener(this));
        attentionLayout.setOnClickListener(new FollowClickListener2(this));
        fanLayout.setOnClickListener(new FansClickListener(this));
    }

    /**
     * @see android.support.v4.app.Fragment#onActivityResult(int, int, android.content.Intent)
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the edit-profile request is handled. A RESULT_OK carrying after_logout=true opens
        // the login page flagged as just logged out; any other result is ignored.
        if (requestCode == 1010) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                boolean isExit = data.getBooleanExtra("after_logout", false);
                if (isExit) {
                    // 退出登录后跳转到登录页面
                    Intent loginIntent = new Intent(activity, LoginActivity.class);
                    loginIntent.putExtra("key_just_after_logout", true);
                    activity.startActivity(loginIntent);
                }
            }
        }
    }

    /**
     * @see android.support.v4.app.Fragment#onCreateView(android.view.LayoutInflater, android.view.ViewGroup, android.os.Bundle)
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_personal_homepage_new, container, false);
    }

    /** 更新未读消息角标 **/
    public void onEventMainThread( LoginEvent loginEvent) {
        // Refreshes the badge first and then calls scheduleDismiss on the event.
        if (loginEvent != null) {
            UserSessionManager.INSTANCE.getNpush().updateBadge(badgeView);
            loginEvent.scheduleDismiss();
        }
    }

    public void onEventMainThread( TypeAndCode typeAndCode) {

        if (typeAndCode != null) {
            UserSessionManager.INSTANCE.getNpush().updateBadge(badgeView);
        }
    }



    public void onEventMainThread( String talkmessage) {

        // Only the exact string npush_get triggers a badge refresh; other strings on the bus are
        // ignored.
        if ("npush_get".equals(talkmessage)) {
            UserSessionManager.INSTANCE.getNpush().updateBadge(badgeView);
        }
    }

    /**
     * @see android.support.v4.app.Fragment#onPause()
     */
    @Override
    public void onPause() {
        // Mirrors the three registrations in onResume, so push events reach this fragment only
        // while it is resumed.
        de.greenrobot.event.EventBus.getDefault().unregister(this, new Class[]{String.class});
        de.greenrobot.event.EventBus.getDefault().unregister(this, new Class[]{LoginEvent.class});
        de.greenrobot.event.EventBus.getDefault().unregister(this, new Class[]{TypeAndCode.class});
        super.onPause();
    }

    /**
     * @see android.support.v4.app.Fragment#onResume()
     */
    @Override
    public void onResume() {
        // Registers for String, LoginEvent and TypeAndCode events, matching the three
        // onEventMainThread overloads.
        de.greenrobot.event.EventBus.getDefault().register(this, String.class, new Class[0]);
        de.greenrobot.event.EventBus.getDefault().register(this, LoginEvent.class, new Class[0]);
        de.greenrobot.event.EventBus.getDefault().register(this, TypeAndCode.class, new Class[0]);
        super.onResume();

        // Refreshes the badge once on resume, since events sent while paused were not delivered.
        UserSessionManager.INSTANCE.getNpush().updateBadge(badgeView);

    }
}
