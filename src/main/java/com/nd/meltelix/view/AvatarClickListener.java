/*
 * Click handler that opens ShowAvatarActivity for one flower recognition result, handing it the
 * recognition's original image URL as the "avatar_url" extra.
 */
package com.nd.meltelix.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.nd.meltelix.activity.ShowAvatarActivity;
import com.nd.meltelix.data.structure.FlowerRecognise;

final class AvatarClickListener implements View.OnClickListener {
	
	/**
	 * Context used both to build the intent and to launch the activity.
	 */
	private final Context context;
	/**
	 * Source of the image URL, read at click time rather than at construction.
	 */
	private final FlowerRecognise recognise;
	
	
	AvatarClickListener(final PictureActionView view, final Context context, final FlowerRecognise recognise) {
		this.context = context;
		this.recognise = recognise;
	}


	@Override
	public final void onClick(final View v) {
		final Intent i = new Intent(context, ShowAvatarActivity.class);
		i.putExtra("avatar_url", recognise.mOriginalFlowerUrl);
		context.startActivity(i);
	}
	
}
