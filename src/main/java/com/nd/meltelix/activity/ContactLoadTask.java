/*
 * AsyncTask that parses the contact response in the background and sorts the users by their
 * natural order. On the main thread it clears ContactActivity.userList, calls initRecentContacts
 * and appends the sorted users. A failed or empty parse leaves the list as it was, but the adapter
 * is still refreshed and the progress dialog dismissed in every case.
 */
package com.nd.meltelix.activity;

import android.os.AsyncTask;

import com.common.util.CacheUtils;
import com.nd.meltelix.contact.HttpResult;

import java.util.Collections;
import java.util.List;

final class ContactLoadTask extends AsyncTask<Void, Void, Void> {
    private final HttpResult loadArg;
    private ContactLoadListener owner;
    private List loadedContacts;

    ContactLoadTask(ContactLoadListener owner, HttpResult loadArg) {
        this.owner = owner;
        this.loadArg = loadArg;
    }

    @Override
    protected Void doInBackground(Void... params) {
        try {
            List contacts = CacheUtils.parseUsers(loadArg.statusCode, loadArg.body);
            if (contacts != null && contacts.size() > 0) {
                // Sorting needs Comparable elements; an exception here is swallowed below, and
                // because it happens before the assignment loadedContacts stays null.
                Collections.sort(contacts);

                // Written only on the background thread; AsyncTask makes the write visible to
                // onPostExecute on the main thread.
                loadedContacts = contacts;
            }
        } catch (Exception e) {
        }

        return null;
    }

    @Override
    protected void onPostExecute(Void arg) {
        if (loadedContacts != null) {
            try {
                owner.activity.userList.clear();

                owner.activity.initRecentContacts();

                owner.activity.userList.addAll(loadedContacts);
            } catch (Exception e) {
            }
        }
        // Runs even when nothing was loaded, so the list redraws with its unchanged contents.
        owner.activity.adapter.notifyDataSetChanged();
        try {
            owner.progressDialog.dismiss();
        } catch (Exception e) {
        }
    }

}
