/*
 * Plant discussion board screen that sets up a header with a back button and a fixed title.
 */
package com.nd.meltelix.activity;

import android.os.Bundle;

import com.nd.meltelix.R;
import com.nd.meltelix.view.CommonHeadLMR2;

public class PlantDiscussionBroadActivity extends BaseMobclickActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plant_discussion_broad);

        CommonHeadLMR2 head = (CommonHeadLMR2) findViewById(R.id.head);
        head.setLeftIcon(R.drawable.sl_btn_return);
        // The back listener is given this activity to act on.
        head.setLeftClickListener(new PlantDiscussionBroadBackListener(this));
        head.setTitleText("植物交流版");
    }
}
