// Stands in for the Umeng social service; the share and sign-in servers are unreachable here, so nothing is sent and every request fails.
package com.umeng.socialize.controller;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;
import com.umeng.socialize.controller.listener.SocializeListeners.UMAuthListener;
import com.umeng.socialize.exception.SocializeException;
import com.umeng.socialize.media.BaseShareContent;

public class UMSocialService {

    /** Result code of a share that could not reach the service (200 is success). */
    private static final int CODE_UNREACHABLE = -1;

    private final SocializeConfig config = new SocializeConfig();
    private BaseShareContent shareMedia;

    public SocializeConfig getConfig() {
        return config;
    }

    public void setShareMedia(BaseShareContent content) {
        shareMedia = content;
    }

    public void postShare(Activity activity, SHARE_MEDIA platform, SnsPostListener listener) {
        directShare(activity, platform, listener);
    }

    public void directShare(Activity activity, SHARE_MEDIA platform, SnsPostListener listener) {
        listener.onStart();
        listener.onComplete(platform, CODE_UNREACHABLE, null);
    }

    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        listener.onError(new SocializeException("sign-in service unreachable"), platform);
    }
}
