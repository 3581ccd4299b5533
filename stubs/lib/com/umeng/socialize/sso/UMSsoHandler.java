// Stands in for the Umeng social SDK's single sign-on handler; no sign-in is ever started here, so results are ignored.
package com.umeng.socialize.sso;

import android.content.Intent;

public abstract class UMSsoHandler {

    public abstract int getRequestCode();

    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
