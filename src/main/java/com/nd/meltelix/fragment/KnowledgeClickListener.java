/*
 * On click, opens FlowerListActivity with the PlantCategory given at construction as the
 * knowledge_type extra.
 */
package com.nd.meltelix.fragment;

import android.content.Intent;
import android.view.View;

import com.nd.meltelix.activity.FlowerListActivity;
import com.nd.meltelix.data.enums.PlantCategory;

final class KnowledgeClickListener implements View.OnClickListener {

    private KnowledgeSlideFragment mFragment;
    private final PlantCategory knowledgeType;

    KnowledgeClickListener(KnowledgeSlideFragment fragment, PlantCategory knowledgeType) {
        this.mFragment = fragment;
        this.knowledgeType = knowledgeType;
    }

    @Override
    public final void onClick(final View v) {
        Intent intent = new Intent(mFragment.activity, FlowerListActivity.class);
        intent.putExtra("knowledge_type", knowledgeType);
        // The intent uses the fragment's activity field as its context but is started through the
        // fragment itself.
        mFragment.startActivity(intent);
    }
}
