/*
 * Reports a "Myhome" click statistic and then opens ShowAvatarActivity for one avatar URL, fixed
 * at construction and sent as the "avatar_url" extra.
 */
package com.nd.meltelix.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.nd.meltelix.activity.ShowAvatarActivity;
import com.nd.meltelix.util.AppUtils;

final class AvatarClickListener4 implements View.OnClickListener {

    private AvatarRL avatarRL;
    private final String avatarUrl;

    /**
     * 构造
     *
     * @param avatarRL {@code AvatarRL}对象
     * @param url      要显示的头像的url
     */
    AvatarClickListener4(AvatarRL avatarRL, String url) {
        this.avatarRL = avatarRL;
        this.avatarUrl = url;
    }

    @Override
    public void onClick(View v) {
        // 统计
        AppUtils.reportClickEvent("Myhome", "我的照片");

        // The context comes from the bound AvatarRL, not from the clicked view v, so it opens the
        // same screen whichever view this listener is attached to.
        Context context = avatarRL.getContext();
        Intent intent = new Intent(context, ShowAvatarActivity.class);
        intent.putExtra("avatar_url", avatarUrl);
        context.startActivity(intent);
    }
}
