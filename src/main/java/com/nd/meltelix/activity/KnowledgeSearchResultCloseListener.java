/*
 * Click handler that closes the KnowledgeSearchResultActivity it was built with by calling finish,
 * whatever view was clicked.
 */
package com.nd.meltelix.activity;

import android.view.View;

final class KnowledgeSearchResultCloseListener implements View.OnClickListener {
    
    private KnowledgeSearchResultActivity activity;

    KnowledgeSearchResultCloseListener(KnowledgeSearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.finish();
    }

}
