/*
 * View holder caching a contact row's user item and its catalog header text view.
 */
package com.nd.meltelix.activity;

import android.widget.TextView;

import com.nd.meltelix.view.UserItemContact;

final class ContactViewHolder2 {
    UserItemContact contactItem;
    TextView catalogView;

    ContactViewHolder2(ContactAdapter adapter) {
    }
}
