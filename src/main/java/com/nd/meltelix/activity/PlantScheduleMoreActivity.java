/*
 * Shows the care schedule layout and sets up its header with a back icon, handled by
 * PlantScheduleMoreBackListener, and a fixed title.
 */
package com.nd.meltelix.activity;

import android.content.Intent;
import android.os.Bundle;

import com.nd.meltelix.R;
import com.nd.meltelix.view.CommonHeadLM;

/**
 * Shows more of the plant's care schedule.
 */
public class PlantScheduleMoreActivity extends BaseMobclickActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plant_schedule_more);

        Intent intent = getIntent();
        // The header is configured only when a launch intent exists; otherwise it keeps whatever
        // the layout defines.
        if (intent != null) {
            CommonHeadLM head = (CommonHeadLM) findViewById(R.id.head);
            head.setLeftIcon(R.drawable.sl_btn_return);
            head.setLeftClickListener(new PlantScheduleMoreBackListener(this));
            head.setTitleText("养护日程");
        }
	}
}
