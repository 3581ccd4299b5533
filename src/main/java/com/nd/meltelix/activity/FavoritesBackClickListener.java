/*
 * Back click handler; each click calls finish on whatever FavoritesActivity exposes in its
 * activity field.
 */
package com.nd.meltelix.activity;

import android.view.View;

final class FavoritesBackClickListener implements View.OnClickListener {
	private FavoritesActivity activity;

	FavoritesBackClickListener(FavoritesActivity favoritesActivity) {
		activity = favoritesActivity;
	}

	@Override
	public final void onClick(View v) {
		activity.activity.finish();
	}
}
