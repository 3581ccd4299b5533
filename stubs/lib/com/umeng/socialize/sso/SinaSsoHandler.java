// Stands in for the Umeng social SDK's Sina Weibo single sign-on handler.
package com.umeng.socialize.sso;

public class SinaSsoHandler extends UMSsoHandler {

    private static final int REQUEST_CODE = 5650;

    @Override
    public int getRequestCode() {
        return REQUEST_CODE;
    }
}
