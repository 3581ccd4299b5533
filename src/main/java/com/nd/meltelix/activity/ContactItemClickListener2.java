/*
 * Click listener for one contact row that holds the adapter and reaches the activity through the
 * adapter's package-visible field only when clicked. The user is fixed per instance, so
 * ContactAdapter creates a new listener each time it binds a row.
 */
package com.nd.meltelix.activity;

import android.view.View;

import com.nd.meltelix.data.structure.PaginationUserInfo;

final class ContactItemClickListener2 implements View.OnClickListener {

    private final PaginationUserInfo info;
    private ContactAdapter adapter;

    ContactItemClickListener2(ContactAdapter adapter, PaginationUserInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        // Hands the tapped user back through ContactActivity.deliverResult.
        ContactActivity.deliverResult(adapter.activity, info);
    }
}
