/*
 * Login callback that, once login is confirmed, passes the trimmed content and the chosen pictures
 * to FreeShareActivity.uploadPhotosAndSubmit.
 */
package com.nd.meltelix.activity;

import com.nd.meltelix.util.LoginCallback;

import java.util.List;

final class FreeShareUploadCallback extends LoginCallback {

    private final String content;
    private final List pictures;
    private FreeShareSubmitClickListener owner;

    FreeShareUploadCallback(FreeShareSubmitClickListener owner, String content, List pictures) {
        this.owner = owner;
        this.content = content;
        this.pictures = pictures;
    }

    @Override
    public final void onLoginResult(boolean justLoggedIn) {
        this.owner.activity.uploadPhotosAndSubmit(this.content, this.pictures);
    }

    @Override
    public final boolean isSilent() {
        // Re-enabling the submit area is a side effect of this query, and it happens each time the
        // login checker asks.
        this.owner.activity.headView.setRightArea1Enabled(true);
        return false;
    }
}
