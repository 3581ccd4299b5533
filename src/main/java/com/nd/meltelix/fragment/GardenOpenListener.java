/*
 * Opens GardenSoloActivity for the poster of the owner fragment's post, passing a garden name
 * built from the poster's nickname and the poster's uid as extras.
 */
package com.nd.meltelix.fragment;

import android.content.Intent;

import com.nd.meltelix.activity.GardenSoloActivity;
import com.nd.meltelix.view.OnViewListener;

final class GardenOpenListener implements OnViewListener {
	private ShareMoreClickListener owner;

	GardenOpenListener(ShareMoreClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onView() {
		Intent intent = new Intent(owner.fragment.activity, GardenSoloActivity.class);
		// A fixed suffix is appended to the nickname; a null nickname concatenates as the text
		// "null".
		String name = owner.fragment.post.getNickname() + "的花园";
		intent.putExtra("key_garden_name", name);
		intent.putExtra("user_id", owner.fragment.post.getPosterUid());
		owner.fragment.startActivity(intent);
	}
}
