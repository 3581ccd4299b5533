/*
 * Shows the star list layout under a header with a back button. A back press is first offered to
 * an ActiveFragment in R.id.fragment and falls back to the default behaviour.
 */
package com.nd.meltelix.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.nd.meltelix.R;
import com.nd.meltelix.fragment.ActiveFragment;
import com.nd.meltelix.view.CommonHeadLMR2;

public class GeekListActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_geek_list);

		CommonHeadLMR2 head = (CommonHeadLMR2) findViewById(R.id.head);
		head.setLeftIcon(R.drawable.sl_btn_return);
		head.setLeftClickListener(new GeekBackListener(this));
		head.setTitleResId(R.string.star_list);
	}

	@Override
	public void onBackPressed() {
		boolean handled = false;
		// If the fragment is an ActiveFragment, it finishes the screen itself; if it is not, or
		// the lookup throws, the default back handling runs, so a press is never lost.
		try {
			Fragment fragment = getSupportFragmentManager().findFragmentById(
					R.id.fragment);
			if (fragment instanceof ActiveFragment) {
				((ActiveFragment) fragment).finishActivity();
				handled = true;
			}
		} catch (Exception ex) {
		}
		if (!handled) {
			super.onBackPressed();
		}
	}
}
