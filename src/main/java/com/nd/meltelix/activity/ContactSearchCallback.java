/*
 * Handles a user search: a progress dialog covers the request, and the result is parsed by
 * CacheUtils.parseUsers, sorted in the natural order of PaginationUserInfo and swapped into the
 * activity's user list before the adapter is told.
 */
package com.nd.meltelix.activity;

import android.app.ProgressDialog;

import com.common.util.CacheUtils;
import com.nd.meltelix.contact.HttpResult;
import com.nd.meltelix.contact.ResponseCallback;
import com.nd.meltelix.data.structure.PaginationUserInfo;

import java.util.Collections;
import java.util.List;

/**
 * Shows the found users sorted as in the contact picker, so the A-Z jump works on them.
 */
final class ContactSearchCallback implements ResponseCallback {
    private ContactSearchActivity activity;
    private ProgressDialog progressDialog;

    ContactSearchCallback(ContactSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void showLoading() {
        try {
            // Errors from showing the dialog are swallowed; hideLoading then finds a null dialog,
            // and that exception is swallowed too.
            progressDialog = ProgressDialog.show(activity, null, "正在加载，请稍候...");
        } catch (Exception e) {
        }
    }

    @Override
    public void hideLoading() {
        try {
            progressDialog.dismiss();
        } catch (Exception e) {
        }
    }

    @Override
    public void onSuccess(HttpResult result) {
        List<PaginationUserInfo> users = CacheUtils.parseUsers(result.statusCode, result.body);
        Collections.sort(users);
        activity.userList.clear();
        activity.userList.addAll(users);
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(HttpResult result) {
    }
}
