/*
 * Same behaviour as the AvatarRL listener but bound to an AvatarLevelRLNew: on click it reports a
 * "Myhome" statistic and starts ShowAvatarActivity with the URL given at construction as the
 * "avatar_url" extra.
 */
package com.nd.meltelix.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.nd.meltelix.activity.ShowAvatarActivity;
import com.nd.meltelix.util.AppUtils;

final class AvatarLevelClickListener implements View.OnClickListener {

    private AvatarLevelRLNew avatarLevel;
    private final String avatarUrl;

    /**
     * 构造
     *
     * @param avatarLevel {@code AvatarLevelRLNew}对象
     * @param url         要显示的头像的url
     */
    AvatarLevelClickListener(AvatarLevelRLNew avatarLevel, String url) {
        this.avatarLevel = avatarLevel;
        this.avatarUrl = url;
    }

    @Override
    public void onClick(View v) {
        // 统计
        AppUtils.reportClickEvent("Myhome", "我的照片");

        // The starting context is taken from avatarLevel, not from v, so the activity launch
        // depends only on the view passed to the constructor.
        Context context = avatarLevel.getContext();
        Intent intent = new Intent(context, ShowAvatarActivity.class);
        intent.putExtra("avatar_url", this.avatarUrl);
        context.startActivity(intent);
    }
}
