/*
 * Inflates the course page's head bar into itself and keeps the back, right, author, avatar and
 * nickname views it finds there. bindUser fills the avatar and nickname from a UserInfo, and the
 * three setters hand click listeners to the back, right and author areas.
 */
package com.nd.meltelix.view;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.meltelix.R;
import com.nd.meltelix.data.structure.UserInfo;
import com.nd.meltelix.util.AppUtils;

/**
 * Head of a course page: back, the course author's avatar and nickname, and share.
 */
public final class CourseDetailTopView extends RelativeLayout {
    private View backView;
    private View rightView;
    private View userView;
    private AvatarRL2 avatarView;
    private TextView nicknameView;

    public CourseDetailTopView(Context context) {
        super(context);
        // Passing this view as the attached parent makes the layout's views its children, so the
        // lookups below search that inflated tree.
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_course_detail_top, this, true);
        backView = rootView.findViewById(R.id.title_left_area);
        rightView = rootView.findViewById(R.id.title_right_area);
        userView = rootView.findViewById(R.id.user);
        avatarView = (AvatarRL2) rootView.findViewById(R.id.avatar);
        nicknameView = (TextView) rootView.findViewById(R.id.nickname);
    }

    /**
     * A null user leaves the author area empty.
     */
    public final void bindUser(Activity activity, UserInfo userInfo) {
        // Nothing is cleared for a null user, so a view bound earlier keeps its previous author.
        if (userInfo != null) {
            avatarView.setUserInfo(userInfo);
            // An empty nickname keeps whatever text the nickname view already had.
            AppUtils.setTextIfNotEmpty(nicknameView, userInfo.getNickname());
        }
    }

    public final void setOnBackClickListener(View.OnClickListener listener) {
        backView.setOnClickListener(listener);
    }

    public final void setOnRightClickListener(View.OnClickListener listener) {
        rightView.setOnClickListener(listener);
    }

    public final void setOnUserClickListener(View.OnClickListener listener) {
        userView.setOnClickListener(listener);
    }
}
