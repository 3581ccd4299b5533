/*
 * Plant encyclopedia entry screen that shows its layout and sets the header title and back button.
 */
package com.nd.meltelix.activity;

import android.os.Bundle;

import com.nd.meltelix.R;
import com.nd.meltelix.view.CommonHeadLMR2;

public class PlantEncyclopediaActivity extends BaseMobclickActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plant_encyclopedia);

        CommonHeadLMR2 head = (CommonHeadLMR2) findViewById(R.id.head);
        head.setTitleResId(R.string.plant_encyclopedia);
        head.setLeftIcon(R.drawable.sl_btn_return);
        // Back is handled by a listener bound to this activity.
        head.setLeftClickListener(new PlantEncyclopediaBackListener(this));
    }

}
