/*
 * Saves a grow record on click. It reads the chosen photo from the image view's tag and picks or
 * creates the plant object by the fragment's action code. It then fills in the name, picture and
 * period, opens GardenDailyRecordListActivity with the plant, and finishes the current activity.
 */
package com.nd.meltelix.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.nd.meltelix.R;
import com.nd.meltelix.activity.GardenDailyRecordListActivity;
import com.nd.meltelix.data.structure.GardenPlantData;
import com.nd.meltelix.data.structure.ImageInfo;
import com.nd.meltelix.data.structure.LocalBitmapInfo;

import java.util.Random;

final class GrowRecordSaveListener implements View.OnClickListener {

	private GardenEditGrowRecordFragment fragment;

	GrowRecordSaveListener(GardenEditGrowRecordFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view) {
		Object tag = fragment.ivPlantImage.getTag();
		String picUri = null;
		// A null tag means no photo was chosen, so the click ends here with a toast.
		if (tag == null) {
			Toast.makeText(fragment.activity, "请选择照片==", Toast.LENGTH_SHORT).show();
			return;
		}
		// The tag is either a URI string or a LocalBitmapInfo whose storage URI is used; any other
		// type leaves picUri null.
		if (tag instanceof String) {
			picUri = (String) tag;
		} else if (tag instanceof LocalBitmapInfo) {
			picUri = ((LocalBitmapInfo) tag).getStorageAsUri();
		}
		GardenPlantData sharePlantInfo = null;
		String Action = "";
		// Action 1 builds a new plant; actions 2 and 3 modify fragment.ito in place.
		if (1 == fragment.iAction) {
			Action = "AAA创建新植物成长记录";
			sharePlantInfo = new GardenPlantData();
		} else if (2 == fragment.iAction) {
			Action = "BBB编辑植物成长记录";
			sharePlantInfo = fragment.ito;
		} else if (3 == fragment.iAction) {
			Action = "CCC创建分株成长记录";
			sharePlantInfo = fragment.ito;
		}
		Toast.makeText(fragment.activity, Action, Toast.LENGTH_SHORT).show();
		Toast.makeText(fragment.activity, R.string.gr_completed_addplant, Toast.LENGTH_SHORT).show();
		// For actions 2 and 3, sharePlantInfo is fragment.ito itself, so these writes change the
		// fragment's object.
		sharePlantInfo.name = fragment.tvPlantLabel.getText().toString();
		// A new ImageInfo replaces any earlier picture, so only mOriginalUrl is set on it.
		sharePlantInfo.picture = new ImageInfo();
		sharePlantInfo.picture.mOriginalUrl = picUri;
		// nextInt(6) yields a value from 0 to 5 inclusive.
		sharePlantInfo.period = (new Random().nextInt(6));
		Intent intent = new Intent(fragment.activity, GardenDailyRecordListActivity.class);
		intent.putExtra("key_editable", true);
		intent.putExtra("key_plant_data", sharePlantInfo);
		fragment.activity.startActivity(intent);
		// Finishing after startActivity leaves GardenDailyRecordListActivity in place of this
		// screen.
		fragment.activity.finish();
	}
}
