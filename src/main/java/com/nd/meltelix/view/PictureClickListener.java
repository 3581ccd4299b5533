/*
 * Opens a full-size view of a picture. A click gives the picture view a fresh id, then starts
 * ShowPictureActivity for a result with request code 1011, passing the URL and that id.
 */
package com.nd.meltelix.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.nd.meltelix.activity.ShowPictureActivity;

final class PictureClickListener implements OnClickListener
{
	private AddPictureView pictureView;
	private final String pictureUrl;
	private final Activity activity;

	PictureClickListener(AddPictureView pictureView, String pictureUrl, Activity activity) {
		this.pictureView = pictureView;
		this.pictureUrl = pictureUrl;
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// 查看大图
		Long time = System.currentTimeMillis();
		// The id is the absolute value of the current millisecond time truncated to int.
		int id = Math.abs(time.intValue());
		pictureView.setId(id);
		
		Intent intent = new Intent(pictureView.getContext(), ShowPictureActivity.class);
		intent.putExtra("picture_url", pictureUrl);
		intent.putExtra("picture_relate_view_id", id);
		activity.startActivityForResult(intent, 1011);
	}
}
