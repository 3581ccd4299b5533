/*
 * Caches a row's TextView so a recycled row needs no further findViewById call.
 */
package com.nd.meltelix.activity;

import android.widget.TextView;

final class LabelSearchItemHolder {
    
    TextView text;

    LabelSearchItemHolder(LabelSearchAdapter adapter) {
    }
    
}
