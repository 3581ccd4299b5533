/*
 * Search-result row that shows a user's avatar and nickname on alternating background colors. bind
 * hides the row completely when it belongs to the signed-in user. Otherwise it shows the row,
 * picks the background from the position's parity and installs the caller's click listener.
 */
package com.nd.meltelix.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.meltelix.R;
import com.nd.meltelix.data.UserSessionManager;
import com.nd.meltelix.data.structure.UserInfo;
import com.nd.meltelix.util.AppUtils;

public final class UserSearchItemView extends RelativeLayout {

    private AvatarRL2 avatar;
    private TextView nicknameView;

    public UserSearchItemView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.listitem_user2, this, true);
        this.avatar = (AvatarRL2) view.findViewById(R.id.avatar);
        this.nicknameView = (TextView) view.findViewById(R.id.nickname);
    }

    public final void bind(UserInfo info, int position, View.OnClickListener l) {
        UserInfo userInfo = UserSessionManager.INSTANCE.getUserInfo();
        // At this point the flag is true when the ids match. The branches below flip it, so
        // afterwards it is true only for other users.
        boolean notSameUser = userInfo != null && info != null && userInfo.getUserId() == info.getUserId();
        if (notSameUser) {
            this.setVisibility(View.GONE);
            notSameUser = false;
        } else {
            this.setVisibility(View.VISIBLE);
            notSameUser = true;
        }
        if (notSameUser) {
            // Even positions, including 0, get the o color, and other positions get the i color.
            // For example, position 3 gives 3 % 2 = 1 and takes the second color, and a negative
            // odd position gives -1, which also takes the second color.
            if (position % 2 == 0) {
                this.setBackgroundColor(getResources().getColor(R.color.pm_item_user_search_bg_o_clr));
            } else {
                this.setBackgroundColor(getResources().getColor(R.color.pm_item_user_search_bg_i_clr));
            }
            // The row for the signed-in user never gets this listener and stays GONE.
            this.setOnClickListener(l);
            avatar.setUserInfo(info);
            AppUtils.setTextIfNotEmpty(nicknameView, info.getNickname());
        }
    }
}
