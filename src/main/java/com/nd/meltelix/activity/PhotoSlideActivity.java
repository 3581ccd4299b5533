/*
 * Full-screen photo pager. Image URLs from the "image_urls" extra are handed to a
 * PhotoSlidePagerAdapter on the ViewPager, and the header keeps only a back button over a
 * transparent background.
 */
package com.nd.meltelix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.nd.meltelix.R;
import com.nd.meltelix.view.CommonHeadLMR2;

import java.util.ArrayList;
import java.util.List;

public class PhotoSlideActivity extends BaseMobclickActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_slide);

        CommonHeadLMR2 head = (CommonHeadLMR2) findViewById(R.id.head);
        head.setHeaderBackgroundColor(0);
        head.setLeftIcon(R.drawable.sl_btn_return);
        head.setLeftClickListener(new PhotoSlideBackListener(this));
        head.setRightArea1Visibility(View.GONE);

        // The list starts empty, so a missing intent or extra gives a pager with no pages instead
        // of a null adapter list.
        List<String> imageUrls = new ArrayList<String>();

        Intent intent = getIntent();
        if (intent != null) {
            ArrayList<String> intentImageUrls = intent.getStringArrayListExtra("image_urls");
            if (intentImageUrls != null) {
                imageUrls.addAll(intentImageUrls);
            }
        }

        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        // The adapter uses the support fragment manager and the collected URLs, in their original
        // order.
        pager.setAdapter(new PhotoSlidePagerAdapter(this.getSupportFragmentManager(), imageUrls));
    }

}
