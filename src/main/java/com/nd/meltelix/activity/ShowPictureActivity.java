/*
 * Shows one picture full screen in a zoomable TouchImageView, loaded from the "picture_url" extra,
 * under a transparent header. The left icon goes back through ShowPictureBackListener, and the
 * right icon, given a delete image, is handled by ShowPictureMoreListener; the view is kept in a
 * field so code outside onCreate can still reach it.
 */
package com.nd.meltelix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.nd.meltelix.ImageListenerWrapper;
import com.nd.meltelix.R;
import com.nd.meltelix.util.ViewUtil;
import com.nd.meltelix.view.CommonHeadLMR2;
import com.ortiz.touch.TouchImageView;

public class ShowPictureActivity extends BaseMobclickActivity {

    TouchImageView pictureView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_picture);

        {
            CommonHeadLMR2 head = (CommonHeadLMR2) findViewById(R.id.head);
            head.setHeaderBackgroundColor(0);
            head.setLeftIcon(R.drawable.sl_btn_return);
            head.setLeftClickListener(new ShowPictureBackListener(this));

            head.setRightIcon1(R.drawable.btn_delete_normal);
            // The right area has to be made visible as well as given an icon and a listener.
            head.setRightArea1Visibility(View.VISIBLE);
            head.setRightClickListener1(new ShowPictureMoreListener(this));
        }

        this.pictureView = (TouchImageView) findViewById(R.id.touchImageView);

        {
            Intent intent = this.getIntent();
            if (intent != null) {
                String pictureUrl = intent.getStringExtra("picture_url");
                // With no intent or an empty URL nothing is loaded and the view stays blank.
                if (!TextUtils.isEmpty(pictureUrl)) {
                    com.nostra13.universalimageloader.core.listener.ImageLoadingListener iplw = ImageListenerWrapper.wrap(ImageView.ScaleType.FIT_CENTER,
                            android.R.color.transparent, null);
                    ViewUtil.loadImageWithOptions(pictureUrl, pictureView, iplw);
                }
            }
        }
    }
}
