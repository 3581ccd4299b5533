/*
 * Reports the outcome of saving a note from the edit fragment. The fragment's action field chooses
 * the toast wording: 0 means adding, 1 means editing, and any other value uses the adding text.
 * When a note comes back, it sets RESULT_OK with the note under intent_key_result_data and
 * finishes the host activity. A null note or a failure only shows a failure toast. The caller
 * supplies the progress dialog, and this class dismisses it.
 */
package com.nd.meltelix.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.Toast;

import com.nd.meltelix.activity.DlyRecActivity;
import com.nd.meltelix.data.structure.GardenNoteData;
import com.nd.meltelix.d.garden.UpdateNoteCallback;
import com.nd.meltelix.contact.HttpResult;

final class DiaryEditCallback extends UpdateNoteCallback {

    DiaryEditCallback(GardenNoteEditFragment self, final ProgressDialog dialog) {
        this.fragment = self;
        this.progressDialog = dialog;
    }

    private GardenNoteEditFragment fragment;
    private final ProgressDialog progressDialog;

    @Override
    public void onFailure(HttpResult httpResult) {
        String action = "添加";
        if (fragment.action == 0) {
            action = "添加";
        } else if (fragment.action == 1) {
            action = "编辑";
        }

        Toast.makeText(fragment.activity, action + "日记失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onNoteLoaded(GardenNoteData noteData) {
        String action = "添加";
        if (fragment.action == 0) {
            action = "添加";
        } else if (fragment.action == 1) {
            action = "编辑";
        }

        if (noteData != null) {
            Toast.makeText(fragment.activity, action + "日记成功", Toast.LENGTH_SHORT).show();

            Intent intent = new Intent();
            // activity2 must be a DlyRecActivity, or the casts below throw.
            intent.putExtra("intent_key_result_data", noteData);
            ((DlyRecActivity) fragment.activity2).setResult(Activity.RESULT_OK, intent);
            ((DlyRecActivity) fragment.activity2).finish();
        } else {
            Toast.makeText(fragment.activity, action + "日记失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void hideLoading() {
        try {
            // Any exception from dismissing is swallowed, so hiding the dialog never breaks the
            // callback.
            progressDialog.dismiss();
        } catch (Exception e) {
        }
    }
}
