/*
 * Shows an avatar loaded from the "avatar_url" extra and lets the user save it to the gallery or,
 * when the "isMe" extra is true, change it. A new photo comes back through onActivityResult, which
 * gives PhotoUtil the first chance at the result along with resultHandler. uploadAvatar sends one
 * local bitmap through ViewUtil's batch upload with a callback that holds both this activity and
 * that bitmap's info.
 */
package com.nd.meltelix.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.nd.meltelix.R;
import com.nd.meltelix.data.structure.LocalBitmapInfo;
import com.nd.meltelix.util.AppUtils;
import com.nd.meltelix.util.ViewUtil;
import com.nd.meltelix.util.PhotoUtil;
import com.nd.meltelix.util.ScaleCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class AvatarEditActivity extends BaseActivity {
	
	LocalBitmapInfo localBitmapInfo = null;
	
	ImageView avatarImage;
	
	private boolean isMe;
	
	/**
	 * The upload helper takes a list, so the single image is wrapped in a one-element list; the
	 * callback is given the same info object so it can match the upload to it.
	 */
	void uploadAvatar(LocalBitmapInfo info) {
		List<LocalBitmapInfo> bitmaps = new ArrayList<LocalBitmapInfo>();
		bitmaps.add(info);
		ViewUtil.uploadLocalImages(bitmaps, new AvatarUploadCallback(this, info));
	}
	
	// saves the shown avatar as a JPEG file and adds it to the media library
	void saveAvatarToGallery() {
		// Every failure (no bitmap in the view, an empty pictures path, or a failed JPEG write)
		// falls through to the single failure toast at the end; only success returns early.
		Bitmap bitmap = AppUtils.getImageBitmap(avatarImage);
		if (bitmap != null) {
			String dirPath = PhotoUtil.getPicturesDir(context).getAbsolutePath();
			if (!TextUtils.isEmpty(dirPath)) {
				// A random UUID file name keeps repeated saves into the same directory from
				// overwriting each other.
				String filePath = new File(dirPath, UUID.randomUUID().toString() + ".jpg").getAbsolutePath();
				if (PhotoUtil.saveJpeg(bitmap, filePath, PhotoUtil.maxSide)) {
					// Scanning the new file as image/jpeg adds it to the media library so gallery
					// apps list it at once.
					MediaScannerConnection.scanFile(context, new String[] { filePath }, new String[] { "image/jpeg" }, null);
					String tip = context.getString(R.string.save_picture_success_tip, dirPath);
					Toast.makeText(context, tip, Toast.LENGTH_LONG).show();
					return;
				}
			}
		}
		ViewUtil.showToastResource(context, R.drawable.icon_toast, R.string.save_picture_failed_tip);
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// PhotoUtil reports whether the request code belonged to its photo flow; only results it
		// did not consume reach the base class.
		boolean consumed = PhotoUtil.handleResult(this, requestCode, resultCode, data, resultHandler);
		if (!consumed) {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
	
	/**
	 * As a field initializer this runs when the activity object is built, so the handler exists
	 * before any result can arrive.
	 */
	private ScaleCallback resultHandler = new AvatarImageResultHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_avatar_edit);
		
		RelativeLayout contentLayout = (RelativeLayout) findViewById(R.id.rl_avatar);
		avatarImage = (ImageView) findViewById(R.id.iv_avatar);
		String avatarUrl = getIntent().getStringExtra("avatar_url");
		ViewUtil.loadImage(avatarUrl, avatarImage);
		
		Button change = (Button) findViewById(R.id.btn_change);
		Button save = (Button) findViewById(R.id.btn_save);
		
		// set behavior
		contentLayout.setOnClickListener(new AvatarLayoutClickListener(this));
		avatarImage.setOnClickListener(new AvatarImageClickListener(this));
		change.setOnClickListener(new AvatarChangeClickListener(this));
		save.setOnClickListener(new AvatarSaveClickListener(this));
		// The extra defaults to false, so without it the screen is view-only: change is INVISIBLE
		// (still holding its layout space) and both buttons are disabled, so their click listeners
		// never fire.
		isMe = getIntent().getBooleanExtra("isMe", false);
		if (isMe) {
			change.setVisibility(View.VISIBLE);
			change.setEnabled(true);
			save.setEnabled(true);
		} else {
			change.setVisibility(View.INVISIBLE);
			change.setEnabled(false);
			save.setEnabled(false);
		}
	}
	
}
