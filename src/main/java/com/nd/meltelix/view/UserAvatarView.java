/*
 * Inflates view_avatar_rl3 into this layout and finds its avatar image and nickname text.
 * bindUserInfo loads the user's avatar URL through ViewUtil.showImage and sets the nickname. It
 * can be called again to show another user.
 */
package com.nd.meltelix.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.meltelix.R;
import com.nd.meltelix.data.structure.UserInfo;
import com.nd.meltelix.util.ViewUtil;

/**
 * 显示用户信息(头像，昵称)
 */
@SuppressLint("NewApi")
public final class UserAvatarView extends LinearLayout {

    private ImageView avatarImage;
    private TextView nicknameView;

    public UserAvatarView(Context context) {
        super(context);

        View rootView = LayoutInflater.from(context).inflate(R.layout.view_avatar_rl3, this, true);
        avatarImage = (ImageView) rootView.findViewById(R.id.avatar);
        nicknameView = (TextView) rootView.findViewById(R.id.nickname);
    }

    /**
     * 绑定用户信息
     *
     * @param userInfo 要显示的用户信息
     */
    public void bindUserInfo(UserInfo userInfo) {
        // userInfo must be non-null; each call overwrites both the image and the nickname.
        ViewUtil.showImage(avatarImage, userInfo.getAvatarUrl());
        nicknameView.setText(userInfo.getNickname());
    }
}
