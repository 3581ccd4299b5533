/*
 * Receives the user-center data and fills the homepage's level area. This covers the honor name,
 * point total, "LV"-prefixed rank, honor icon and the avatar's progress ring. It also sets the
 * garden and plan counts.
 */
package com.nd.meltelix.fragment;

import android.content.Context;

import com.nd.meltelix.data.structure.PointInfo;
import com.nd.meltelix.data.structure.UserCenterInfo;
import com.nd.meltelix.util.ViewUtil;
import com.nd.meltelix.view.AvatarLevelRLNew;

final class UserCenterCallback extends com.nd.meltelix.d.user.UserCenterCallback {
    private HomepageFragment host;

    UserCenterCallback(HomepageFragment host, Context context, long uid) {
        super(context, uid);
        this.host = host;
    }

    @Override
    protected final void onUserCenterLoaded(final UserCenterInfo userCenterInfo) {
        // Any exception, such as a null point info, is printed and swallowed; views set before the
        // failure keep their new values and the rest keep their old ones.
        try {
            PointInfo pointInfo = userCenterInfo.mPointInfo;
            host.descView.setText(pointInfo.getHonorname());
            host.pointCountView.setText(String.valueOf(pointInfo.getPoint()));
            // A rank of 3 is shown as "LV3".
            host.rankView.setText("LV" + pointInfo.getRank());
            AvatarLevelRLNew avatarLayout = host.avatarLayout;
            pointInfo.getHonoricon();
            ViewUtil.showImage(host.levelImage, pointInfo.getHonoricon());
            // The ring gets the current and total experience as two separate values.
            host.avatarLayout.setLevelProgress(pointInfo.getCurexp(), pointInfo.getTotalexp());

            int schemeCount = userCenterInfo.mSchemecount;
            int gardenCount = userCenterInfo.mPlantcount;
            // The garden row shows the plant count and the plan row shows the scheme count.
            host.gardenCountView.setText(String.valueOf(gardenCount));
            host.planCountView.setText(String.valueOf(schemeCount));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
