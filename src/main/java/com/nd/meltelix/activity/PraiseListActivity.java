/*
 * Only inflates the praise list layout and adds no behavior beyond the base activity.
 */
package com.nd.meltelix.activity;

import android.os.Bundle;

import com.nd.meltelix.R;

public class PraiseListActivity extends BaseMobclickActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_praise_list);
	}
}
