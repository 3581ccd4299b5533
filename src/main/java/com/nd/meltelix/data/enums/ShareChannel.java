package com.nd.meltelix.data.enums;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Share buttons of the share popup, each with the platform it shares to.
 */
public enum ShareChannel {
    wechat(SHARE_MEDIA.WEIXIN), // 微信
    pengyouquan(SHARE_MEDIA.WEIXIN_CIRCLE), // 朋友圈
    sinawecio(SHARE_MEDIA.SINA); // 新浪微博

    private final SHARE_MEDIA media;

    ShareChannel(SHARE_MEDIA media) {
        this.media = media;
    }

    public SHARE_MEDIA getMedia() {
        return media;
    }
}
