/*
 * Base activity for screens that share through the Umeng social service. It forwards each activity
 * result to the single sign-on handler registered for that request code.
 */
package com.nd.meltelix.activity;

import android.content.Intent;

import com.nd.meltelix.share.ShareHelper;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.sso.UMSsoHandler;

public abstract class ShareBaseActivity extends BaseMobclickActivity {
    /**
     * Fetched from ShareHelper once for each activity instance.
     */
    public final UMSocialService socialService = ShareHelper.getSocialService();

    // 将授权结果交给对应平台的SSO处理模块
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A request code with no registered handler returns null and is passed over here after the
        // superclass has seen it.
        UMSsoHandler ssoHandler = socialService.getConfig().getSsoHandler(requestCode);
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }
}
