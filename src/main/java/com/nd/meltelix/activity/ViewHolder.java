package com.nd.meltelix.activity;

import android.widget.TextView;

/**
 * Holds the title view of one TextItemAdapter row.
 */
final class ViewHolder {

    TextView title;

    ViewHolder(TextItemAdapter adapter) {}
}
