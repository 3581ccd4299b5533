/*
 * Shows the plants of one category: onCreate reads the category from the intent, gives it to the
 * layout's FlowerListFragment and titles the header with the category's label. With no category,
 * neither the fragment nor the header is set up.
 */
package com.nd.meltelix.activity;

import android.content.Intent;
import android.os.Bundle;

import com.nd.meltelix.R;
import com.nd.meltelix.data.enums.PlantCategory;
import com.nd.meltelix.fragment.FlowerListFragment;
import com.nd.meltelix.view.CommonHeadLM;

public class FlowerListActivity extends BaseMobclickActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_flower_list);
		Intent intent = getIntent();
		if (intent != null) {
			PlantCategory category = (PlantCategory) intent.getSerializableExtra("knowledge_type");
			if (category != null) {
				// The fragment is declared in the inflated layout, so it can be found by id right
				// after setContentView.
				FlowerListFragment flowerListFragment = (FlowerListFragment) this.getSupportFragmentManager()
						.findFragmentById(R.id.flower_list_fragment);
				// The category is written straight into the fragment's field.
				flowerListFragment.category = category;
				int titleResId = category.getLabelRes();
				CommonHeadLM headView = (CommonHeadLM) findViewById(R.id.head);
				headView.setLeftIcon(R.drawable.sl_btn_return);
				headView.setLeftClickListener(new FlowerListBackClickListener(this));
				headView.setTitleResId(titleResId);
			}
		}
	}
}
