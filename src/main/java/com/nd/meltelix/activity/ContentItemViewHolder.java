/*
 * Caches a row's TextView for ContentItemAdapter; the adapter argument is ignored.
 */
package com.nd.meltelix.activity;

import android.widget.TextView;

final class ContentItemViewHolder {

    TextView text;

    ContentItemViewHolder(ContentItemAdapter contentItemAdapter) {
    }
}
