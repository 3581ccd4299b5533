/*
 * Send button for the post editor. It disables the send action at once and builds the text with
 * mentions. It then checks that the label-stripped text or a picture is present and that the
 * network is up, re-enabling the button on each early return. Finally, it checks login and passes
 * the content and pictures to PostSubmitCallback.
 */
package com.nd.meltelix.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.nd.meltelix.R;
import com.nd.meltelix.data.structure.LocalBitmapInfo;
import com.nd.meltelix.data.enums.PostType;
import com.nd.meltelix.util.AppUtils;
import com.nd.meltelix.util.LoginCallback;
import com.nd.meltelix.util.LoginChecker;
import com.nd.meltelix.util.ViewUtil;

import java.util.List;

final class PostSendClickListener implements View.OnClickListener {

    EditPostActivity activity;

    PostSendClickListener(EditPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.headView.setRightArea1Enabled(false);

        String content = activity.editView.getContentWithAt().trim();

        // A flower-recognition post may have no text, so default text is filled in to keep it from
        // being refused below.
        if (activity.postType == PostType.RECOGNISE_FLOWER && TextUtils.isEmpty(content)) {
            content = activity.getString(R.string.recognise_flower_default_text);
        }

        List<LocalBitmapInfo> bitmaps = activity.editView.getPictures();

        // The emptiness check uses parseLabels' destination string, while the full content is what
        // goes to PostSubmitCallback.
        String content1 = AppUtils.parseLabels(content).mDestString;

        if (TextUtils.isEmpty(content1) && bitmaps.isEmpty()) {
            ViewUtil.showToastResource(activity.activity, R.drawable.icon_toast, R.string.no_content);
            activity.headView.setRightArea1Enabled(true);
            return;
        }

        if (!ViewUtil.checkNetwork(activity.activity)) {
            activity.headView.setRightArea1Enabled(true);
            return;
        }

        LoginCallback loginListener = new PostSubmitCallback(this, content, bitmaps);
        LoginChecker.checkLogin((Context) activity.activity, loginListener);
    }

}
