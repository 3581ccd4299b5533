/*
 * Opens PlantEncyclopediaSearchBarActivity from the knowledge title bar's context on any click,
 * with no extras and no click reporting, unlike the home page search buttons.
 */
package com.nd.meltelix.view;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.nd.meltelix.activity.PlantEncyclopediaSearchBarActivity;

final class KnowledgeSearchButtonListener implements OnClickListener
{	
	private KnowledgeTitleBar titleBar;
	
	KnowledgeSearchButtonListener(KnowledgeTitleBar titleBar) {
		this.titleBar = titleBar;
	}
	
	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(titleBar.context, PlantEncyclopediaSearchBarActivity.class);
		titleBar.context.startActivity(intent);
	}

}
