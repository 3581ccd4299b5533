/*
 * Screen for a single garden with a back-button header. The title defaults to "我的花园" and is
 * replaced by the Intent's "key_garden_name" extra when that extra is present.
 */
package com.nd.meltelix.activity;

import android.content.Intent;
import android.os.Bundle;

import com.nd.meltelix.R;
import com.nd.meltelix.view.CommonHeadLMR2;

public class GardenSoloActivity extends BaseMobclickActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_garden_solo);

		CommonHeadLMR2 head = (CommonHeadLMR2) findViewById(R.id.head);
		head.setLeftIcon(R.drawable.sl_btn_return);
		head.setLeftClickListener(new GardenSoloBackListener(this));

		String title = "我的花园";
		Intent data = getIntent();
		// hasExtra keeps the default when the name is absent. An extra that is present but null
		// would still replace the title with null.
		if (data != null && data.hasExtra("key_garden_name")) {
			title = data.getStringExtra("key_garden_name");
		}
		head.setTitleText(title);

	}

}
