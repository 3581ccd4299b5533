/*
 * Base class for a user's homepage header, built on a fixed layout. onActivityCreated looks up the
 * header views, gives each tappable area its own listener, and then calls the subclass's
 * loadContent. bindUserInfo fills the nickname, mark, avatar and gender from userInfo at once. It
 * also starts two requests whose callbacks fill the points, rank, level and counts later. The
 * listener and callback classes in this package read the protected and package-visible fields
 * directly, so those fields are shared state between them.
 */
package com.nd.meltelix.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.meltelix.R;
import com.nd.meltelix.data.enums.Gender;
import com.nd.meltelix.data.structure.UserInfo;
import com.nd.meltelix.api.request.TallyApi;
import com.nd.meltelix.d.user.UserCenterRequest;
import com.nd.meltelix.util.AppUtils;
import com.nd.meltelix.util.ViewUtil;
import com.nd.meltelix.view.AvatarLevelRLNew;

public abstract class PersonalHomepageFragment extends BaseActivityFragment {
     protected TextView descText;
     protected TextView messageText;
     /**
      * These count views are package-visible so TallyInfoCallback and UserCenterPointCallback can
      * write into them.
      */
     TextView dynamicCountText;
     TextView gardenCountText;
     TextView planCountText;
     TextView attentionCountText;
     TextView fanCountText;
     protected TextView rankText;
     protected TextView pointCountText;
     protected AvatarLevelRLNew avatarLevel;
     ImageView levelImage;
     /**
      * The dynamic, plan, follow, fan and garden listeners read this id when clicked to build
      * their intents.
      */
     protected long userId;
     /**
      * Null until assigned. bindUserInfo and the avatar and garden listeners check it before use;
      * the two mark listeners read it without a check.
      */
     protected UserInfo userInfo;
     private TextView nicknameText;
     private ImageView userMarkImage;
     private ImageView genderImage;
     private RelativeLayout userMarkLayout;
     private RelativeLayout topReturnLayout;
     private View pointCountLayout;
     private RelativeLayout rankLayout;
     private RelativeLayout dynamicLayout;
     private RelativeLayout gardenLayout;
     private RelativeLayout planLayout;
     private RelativeLayout attentionLayout;
     private RelativeLayout fanLayout;
     
     /**
      * Called once from onActivityCreated after the views are wired, and again on each refresh.
      */
     protected abstract void loadContent();

     /**
      * Must run before any listener or callback touches the view fields. If an id is missing from
      * the layout, findViewById returns null and the setOnClickListener call on that field throws.
      */
     protected void initViews(View view) {
          this.messageText = (TextView) view.findViewById(R.id.message_tv);
          this.avatarLevel = (AvatarLevelRLNew) view.findViewById(R.id.avatar_rl);
          this.nicknameText = (TextView) view.findViewById(R.id.nickname);
          this.userMarkImage = (ImageView) view.findViewById(R.id.usermark);
          this.descText = (TextView) view.findViewById(R.id.desc);
          this.pointCountText = (TextView) view.findViewById(R.id.pointcount);
          this.pointCountLayout = view.findViewById(R.id.pointcount_rl);
          this.rankText = (TextView) view.findViewById(R.id.rank);
          this.genderImage = (ImageView) view.findViewById(R.id.sex);
          this.userMarkLayout = (RelativeLayout) view.findViewById(R.id.usermark_rl);
          this.topReturnLayout = (RelativeLayout) view.findViewById(R.id.top_return);
          this.dynamicLayout = (RelativeLayout) view.findViewById(R.id.ta_dynamic);
          this.dynamicCountText = (TextView) view.findViewById(R.id.ta_dynamic_count);
          this.gardenLayout = (RelativeLayout) view.findViewById(R.id.ta_garden);
          this.gardenCountText = (TextView) view.findViewById(R.id.ta_garden_count);
          this.planLayout = (RelativeLayout) view.findViewById(R.id.ta_plan);
          this.planCountText = (TextView) view.findViewById(R.id.ta_plan_count);
          this.attentionLayout = (RelativeLayout) view.findViewById(R.id.ta_attention);
          this.attentionCountText = (TextView) view.findViewById(R.id.ta_attention_count);
          this.fanLayout = (RelativeLayout) view.findViewById(R.id.ta_fan);
          this.fanCountText = (TextView) view.findViewById(R.id.ta_fan_count);
          this.levelImage = (ImageView) view.findViewById(R.id.level_img1);
          this.rankLayout = (RelativeLayout) view.findViewById(R.id.rank_rl);
          // Each listener keeps this fragment rather than copied values, so clicks always see the
          // current userId and userInfo. The message text opens the talk dialog.
          this.messageText.setOnClickListener(new AvatarClickListener(this));
          this.rankLayout.setOnClickListener(new RankClickListener(this));
          this.pointCountLayout.setOnClickListener(new PointCountClickListener(this));
          // The mark icon and the layout around it both open the mark introduction screen with the
          // same grade id.
          this.userMarkImage.setOnClickListener(new UserMarkClickListener(this));
          this.userMarkLayout.setOnClickListener(new UserMarkLayoutClickListener(this));
          this.topReturnLayout.setOnClickListener(new TopReturnClickListener(this));
          this.dynamicLayout.setOnClickListener(new DynamicClickListener(this));
          this.gardenLayout.setOnClickListener(new GardenClickListener(this));
          this.planLayout.setOnClickListener(new PlanClickListener(this));
          this.attentionLayout.setOnClickListener(new AttentionClickListener(this));
          this.fanLayout.setOnClickListener(new FanClickListener(this));
     }

     /**
      * The two requests are sent only when userInfo is set. Their results arrive later in
      * UserCenterPointCallback and TallyInfoCallback, while the rest of the header is filled here
      * straight away.
      */
     protected void bindUserInfo() {
          if (this.userInfo != null) {
               long userId = this.userInfo.getUserId();
               // Both requests use the id from userInfo, not the userId field that the click
               // listeners use.
               UserCenterRequest.fetchUserCenter(this.activity, userId, new UserCenterPointCallback(this, this.activity, userId));
               TallyApi.requestTally(this.activity, this.userInfo.getUserId(), new TallyInfoCallback(this, this.activity, this.userInfo.getUserId()));
          }
          if (this.userInfo != null) {
               AppUtils.setTextIfNotEmpty(this.nicknameText, this.userInfo.getNickname());
          }
          String avatarUrl;
          Gender gender;
          // With no user, the avatar gets an empty URL and the gender becomes INVALID, which hides
          // the gender icon below.
          if (this.userInfo == null) {
               avatarUrl = "";
               gender = Gender.INVALID;
          } else {
               avatarUrl = this.userInfo.getAvatarUrl();
               gender = this.userInfo.getGender();
               if (this.userInfo != null) {
                    // a grade id of 0 means the user has no mark to show
                    if (this.userInfo.getmGradeid() == 0) {
                         this.userMarkImage.setVisibility(View.GONE);
                    } else {
                         this.userMarkImage.setVisibility(View.VISIBLE);
                         ViewUtil.showImage(this.userMarkImage, this.userInfo.getmGradeicon());
                    }
               }
          }
          this.avatarLevel.setAvatarUrl(avatarUrl);
          // MALE and FEMALE each show their own icon; INVALID, any other value and null hide the
          // icon.
          if (gender != null) {
               if (gender == Gender.MALE) {
                    this.genderImage.setVisibility(View.VISIBLE);
                    this.genderImage.setBackgroundResource(R.drawable.per_icon_usercenter_maile);
               } else if (gender == Gender.FEMALE) {
                    this.genderImage.setVisibility(View.VISIBLE);
                    this.genderImage.setBackgroundResource(R.drawable.per_icon_usercenter_female);
               } else {
                    this.genderImage.setVisibility(View.GONE);
               }
          } else {
               this.genderImage.setVisibility(View.GONE);
          }
     }

     /**
      * Only re-runs loadContent and not initViews, so listeners are not set up twice.
      */
     public final void refresh() {
          loadContent();
     }

          /**
           * The views are looked up here because getView returns the inflated layout only after
           * onCreateView has returned.
           */
          public void onActivityCreated(@Nullable Bundle savedInstanceState) {
          super.onActivityCreated(savedInstanceState);
          initViews(this.getView());
          loadContent();
     }

     /**
      * attachToRoot is false because the fragment manager adds the returned view to the container
      * itself.
      */
     public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
          return inflater.inflate(R.layout.fragment_personal_homepage_ex_new, container, false);
     }
}
