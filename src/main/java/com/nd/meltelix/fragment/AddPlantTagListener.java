/*
 * Click handler that adds a CatalogueLabelView to the fragment's llPlantCatalogueLabelValue
 * container and shows a short toast.
 */
package com.nd.meltelix.fragment;

import android.view.View;
import android.widget.Toast;

import com.nd.meltelix.view.CatalogueLabelView;

final class AddPlantTagListener implements View.OnClickListener {

	private GardenEditGrowRecordFragment fragment;

	AddPlantTagListener(GardenEditGrowRecordFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view) {
		// The label text alternates with the child count: 0 children picks the first name, 1 child
		// picks the second, 2 picks the first again.
		String name = (fragment.llPlantCatalogueLabelValue.getChildCount() % 2) == 0 ? "黄丽" : "景天";
		CatalogueLabelView v = new CatalogueLabelView(fragment.activity, name);
		fragment.llPlantCatalogueLabelValue.addView(v);
		Toast.makeText(fragment.activity, "进入到知识百库中去选择~~~", Toast.LENGTH_SHORT).show();
	}

}
