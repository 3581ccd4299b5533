/*
 * Profile screen for a user other than the viewer. The user comes from the "user_info" intent
 * extra and, later, from UserInfo events on the default EventBus. Each UserInfo sets up the header
 * again through showUserInfo, and the right menu appears only when the user differs from the
 * session user. The activity subscribes in onCreate and unsubscribes in onDestroy, so events are
 * received only while it exists.
 */
package com.nd.meltelix.activity;

import android.os.Bundle;
import android.view.View;

import com.nd.meltelix.R;
import com.nd.meltelix.data.UserSessionManager;
import com.nd.meltelix.data.structure.UserInfo;
import com.nd.meltelix.view.CommonHeadLMR2;

import de.greenrobot.event.EventBus;

public class OtherHomepageActivity extends BaseMobclickActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_homepage);

        // Subscribes only to UserInfo events, which arrive in onEventMainThread.
        EventBus.getDefault().register(this, UserInfo.class, new Class[0]);

        // The extra is optional; without it the header stays unset until a UserInfo event arrives.
        UserInfo userInfo = getIntent().getParcelableExtra("user_info");
        if (userInfo != null) {
            showUserInfo(userInfo);
        }
    }

    @Override
    protected void onDestroy() {
        // Unsubscribes from UserInfo before the activity is torn down, so no event reaches a
        // destroyed screen.
        EventBus.getDefault().unregister(this, new Class[]{UserInfo.class});
        super.onDestroy();
    }

    /**
     * Runs on the main thread, so it can change views directly; null events are ignored.
     */
    public void onEventMainThread(UserInfo userInfo) {
        if (userInfo != null) {
            showUserInfo(userInfo);
        }
    }

    private void showUserInfo(UserInfo userInfo) {
        // 判断是否操作用户自己
        boolean isSelf = (userInfo.getUserId() == UserSessionManager.INSTANCE.getUserId());
        CommonHeadLMR2 head = (CommonHeadLMR2) findViewById(R.id.head);
        // Header background color 0 makes it fully transparent.
        head.setHeaderBackgroundColor(0);
        head.setLeftIcon(R.drawable.sl_btn_return);
        head.setLeftClickListener(new OtherHomepageBackListener(this));
        // When the profile is the viewer's own, the menu area is hidden but keeps its layout
        // space.
        if (isSelf) {
            head.setRightArea1Visibility(View.INVISIBLE);
        } else {
            head.setRightArea1Visibility(View.VISIBLE);
            head.setRightIcon1(R.drawable.icon_menu);
            // The menu listener receives this user so it can act on that profile.
            head.setRightClickListener1(new OtherHomepageMoreClickListener(this,
                    userInfo));
        }
        if (!isSelf) {
            userInfo.getNickname();
        }
    }
}
