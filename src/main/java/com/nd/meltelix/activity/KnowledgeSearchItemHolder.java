/*
 * Caches a row's TextView so recycled rows skip repeated findViewById lookups.
 */
package com.nd.meltelix.activity;

import android.widget.TextView;

final class KnowledgeSearchItemHolder {
    
    TextView text;

    KnowledgeSearchItemHolder(KnowledgeSearchAdapter adapter) {
    }

}
