/*
 * Previews one picture with a checkbox in the header so the user can mark it selected, and always
 * reports that choice back to the caller. The starting state comes from the "picture_sel" extra,
 * the check listener changes pictureSelected and the header icon, and returnResult sends the final
 * value with result code 1016. Back press, the header back icon and the OK area each end in
 * returnResult through their listeners.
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

public class ShowPictureActivity1 extends BaseMobclickActivity {

    private TouchImageView pictureView;
    /**
     * Starts false and is overwritten from the intent in onCreate before any listener can read it.
     */
    boolean pictureSelected = false;

    /**
     * Always answers with code 1016 and the current pictureSelected, e.g. true if the user ticked
     * the picture, then closes.
     */
    final void returnResult() {
        Intent intent = new Intent();
        intent.putExtra("picture_sel", this.pictureSelected);
        this.setResult(1016, intent);
        this.finish();
    }

    @Override
    public void onBackPressed() {
        this.returnResult();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_picture1);

        {
            CommonHeadLMR2 head = (CommonHeadLMR2) findViewById(R.id.head);
            head.setHeaderBackgroundColor(0);
            head.setLeftIcon(R.drawable.sl_btn_return);
            head.setLeftClickListener(new ShowPicture1SecondClickListener(this));

            // 右侧勾选按钮
            head.setRightArea1Visibility(View.VISIBLE);
            // Defaults to false when the caller passes no "picture_sel" extra.
            pictureSelected = this.getIntent().getBooleanExtra("picture_sel", false);
            // The icon must match the incoming state so the first tap toggles from what the user
            // sees.
            if (pictureSelected) {
                head.setRightIcon1(R.drawable.mip_checkbox_selected);
            } else {
                head.setRightIcon1(R.drawable.mip_checkbox_up);
            }
            // The listener is handed both the activity and the header so a tap can update
            // pictureSelected and the header's icon together.
            head.setRightClickListener1(new ShowPicture1CheckListener(this, head));
        }

        this.pictureView = (TouchImageView) findViewById(R.id.touchImageView);

        {
            Intent intent = this.getIntent();
            if (intent != null) {
                String pictureUrl = intent.getStringExtra("picture_url");
                // With no intent or an empty URL nothing is loaded, yet the selection controls
                // still work.
                if (!TextUtils.isEmpty(pictureUrl)) {
                    com.nostra13.universalimageloader.core.listener.ImageLoadingListener iplw = ImageListenerWrapper.wrap(ImageView.ScaleType.FIT_CENTER,
                            android.R.color.transparent, null);
                    ViewUtil.loadImageWithOptions(pictureUrl, pictureView, iplw);
                }
            }
        }

        View okAreaView = this.findViewById(R.id.btn_ok_area);
        okAreaView.setOnClickListener(new ShowPicture1FirstClickListener(this));
    }
}
