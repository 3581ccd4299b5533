/*
 * Shows a single avatar full screen in a zoomable TouchImageView, with a transparent header whose
 * back icon closes the screen. The image comes from the "avatar_url" extra; with no intent or an
 * empty URL the view is left empty and no load starts.
 */
package com.nd.meltelix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import com.nd.meltelix.ImageListenerWrapper;
import com.nd.meltelix.R;
import com.nd.meltelix.util.ViewUtil;
import com.nd.meltelix.view.CommonHeadLMR2;
import com.ortiz.touch.TouchImageView;

public class ShowAvatarActivity extends BaseMobclickActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_avatar);

        {
            CommonHeadLMR2 head = (CommonHeadLMR2) findViewById(R.id.head);
            // Color value 0 is fully transparent, so the image shows through the header.
            head.setHeaderBackgroundColor(0);
            head.setLeftIcon(R.drawable.sl_btn_return);
            head.setLeftClickListener(new ShowAvatarBackListener(this));
        }

        TouchImageView touchImageView = (TouchImageView) findViewById(R.id.touchImageView);

        {
            Intent intent = this.getIntent();
            if (intent != null) {
                String avatarUrl = intent.getStringExtra("avatar_url");
                if (!TextUtils.isEmpty(avatarUrl)) {
                    // The wrapper is given FIT_CENTER and a transparent colour resource, then
                    // passed with the URL to ViewUtil, which does the actual loading into the
                    // view.
                    com.nostra13.universalimageloader.core.listener.ImageLoadingListener iplw = ImageListenerWrapper.wrap(ImageView.ScaleType.FIT_CENTER,
                            android.R.color.transparent, null);
                    ViewUtil.loadImageWithOptions(avatarUrl, touchImageView, iplw);
                }
            }
        }
    }
}
