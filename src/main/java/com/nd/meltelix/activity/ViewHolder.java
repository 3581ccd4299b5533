package com.nd.meltelix.activity;

import android.widget.TextView;

/**
 * Holds the title view of one ContactListAdapter row.
 */
final class ViewHolder {

    TextView title;

    ViewHolder(ContactListAdapter adapter) {}
}
