/*
 * Opens the knowledge search screen, putting the current type name and a title description into
 * the extras "type" and "search_title_desc".
 */
package com.nd.meltelix.activity;

import android.content.Intent;
import android.view.View;

final class KnowledgeMoreSearchClickListener implements View.OnClickListener {
    private KnowledgeMoreActivity activity;
    /**
     * Set once in the constructor, so every click from this listener sends the same description.
     */
    private final String searchTitleDesc;

    KnowledgeMoreSearchClickListener(KnowledgeMoreActivity act, String desc) {
        activity = act;
        searchTitleDesc = desc;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.activity, KnowledgeSearchBarActivity.class);
        intent.putExtra("type", activity.typeName);
        intent.putExtra("search_title_desc", searchTitleDesc);
        activity.startActivity(intent);
    }
}
