package com.nd.meltelix.activity;

import android.widget.TextView;

import com.nd.meltelix.view.UserItemContact;

/**
 * Holds the label and contact views of one ContactSearchAdapter row.
 */
final class ContactViewHolder {
	TextView label;
	UserItemContact contact;

	ContactViewHolder(ContactSearchAdapter adapter) {
	}
}
