/*
 * Shows a user's favorites: onCreate wires the header's back button, titles it from the intent,
 * and adds a FavoritesFragment for that intent's user to the container.
 */
package com.nd.meltelix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.nd.meltelix.R;
import com.nd.meltelix.fragment.FavoritesFragment;
import com.nd.meltelix.view.CommonHeadLM;

public class FavoritesActivity extends BaseMobclickActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_favorites);

		CommonHeadLM headView = (CommonHeadLM) findViewById(R.id.head);
		headView.setLeftIcon(R.drawable.sl_btn_return);
		headView.setLeftClickListener(new FavoritesBackClickListener(this));

		Intent intent = activity.getIntent();
		// Without an intent the header has no title and no fragment is added.
		if (intent != null) {
			// The "title_res_id" extra is read as a String and used directly as the title text.
			String headTitle = intent.getStringExtra("title_res_id");
			headView.setTitleText(headTitle);
			// A missing "user_id" extra gives 0, and that value still goes to the fragment.
			long userId = intent.getLongExtra("user_id", 0);
			Fragment favoriteFragment = FavoritesFragment.newInstance(userId,
					true);
			getSupportFragmentManager().beginTransaction()
					.add(R.id.container, favoriteFragment).commit();
		}
	}
}
