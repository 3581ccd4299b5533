/*
 * Opens FlowerDetailActivity for one knowledge entry, passing its id under "knowledge_id" and its
 * flower name under "flower_name"; the context is taken from the list item view at click time.
 */
package com.nd.meltelix.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.nd.meltelix.activity.FlowerDetailActivity;
import com.nd.meltelix.data.structure.KnowledgeBrief;

final class KnowledgeClickListener implements View.OnClickListener {

	KnowledgeClickListener(final KnowledgeBriefView view, final KnowledgeBrief brief) {
		briefView = view;
		this.brief = brief;
	}


	@Override
	public void onClick(final View view) {
		final Context context = briefView.getContext();
		final Intent intent = new Intent(context, FlowerDetailActivity.class);
		intent.putExtra("knowledge_id", brief.mKnowledgeId);
		intent.putExtra("flower_name", brief.mFlowerName);

		context.startActivity(intent);
	}


	/**
	 * Captured at bind time; its id and name are read when clicked.
	 */
	private final KnowledgeBrief brief;
	private KnowledgeBriefView briefView;

}
