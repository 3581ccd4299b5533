/*
 * Receives user center data for the homepage user and fills the header. It sets the honor name,
 * point total, rank label, level icon and experience progress, then the garden and plan counts.
 */
package com.nd.meltelix.fragment;

import android.content.Context;

import com.nd.meltelix.data.structure.PointInfo;
import com.nd.meltelix.data.structure.UserCenterInfo;
import com.nd.meltelix.d.user.UserCenterCallback;
import com.nd.meltelix.util.ViewUtil;
import com.nd.meltelix.view.AvatarLevelRLNew;

final class UserCenterPointCallback extends UserCenterCallback {
     private PersonalHomepageFragment fragment;

     UserCenterPointCallback(PersonalHomepageFragment personalHomepageFragment, Context context, long userId) {
          super(context, userId);
          this.fragment = personalHomepageFragment;
     }
     
     @Override
     protected final void onUserCenterLoaded(UserCenterInfo userCenterInfo) {
          // The first exception, for example from a null mPointInfo, skips every line after it, so
          // later views keep their old text.
          try {
               PointInfo pointInfo = userCenterInfo.mPointInfo;
               this.fragment.descText.setText(pointInfo.getHonorname());
               this.fragment.pointCountText.setText(String.valueOf(pointInfo.getPoint()));
               // For example, rank 3 is shown as "LV3".
               this.fragment.rankText.setText("LV" + pointInfo.getRank());
               AvatarLevelRLNew avatarLevel = this.fragment.avatarLevel;
               pointInfo.getHonoricon();
               ViewUtil.showImage(this.fragment.levelImage, pointInfo.getHonoricon());
               // The progress uses current over total experience, for example 40 of 100.
               this.fragment.avatarLevel.setLevelProgress(pointInfo.getCurexp(), pointInfo.getTotalexp());
               int schemeCount = userCenterInfo.mSchemecount;
               int plantCount = userCenterInfo.mPlantcount;
               // The plant count fills the garden view and the scheme count fills the plan view.
               this.fragment.gardenCountText.setText(String.valueOf(plantCount));
               this.fragment.planCountText.setText(String.valueOf(schemeCount));
          } catch (Exception e) {
               e.printStackTrace();
          }
     }
}
