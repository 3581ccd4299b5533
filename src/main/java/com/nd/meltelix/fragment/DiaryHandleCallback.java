/*
 * Returns the result of updating a note's care-action flags from the diary list. It shows its own
 * progress dialog while the request runs. On success it writes the new flag value into the note,
 * refreshes the list and updates the plant state. A null note or a failure leaves the note
 * unchanged and shows a failure toast.
 */
package com.nd.meltelix.fragment;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.nd.meltelix.data.structure.GardenNoteData;
import com.nd.meltelix.d.garden.UpdateNoteCallback;
import com.nd.meltelix.contact.HttpResult;

// 处理成功后刷新列表
final class DiaryHandleCallback extends UpdateNoteCallback {

    DiaryHandleCallback(DiaryListAdapter self, GardenNoteData data, int index) {
        this.adapter = self;
        this.note = data;
        this.handleMap = index;
    }

    private DiaryListAdapter adapter;

    private final GardenNoteData note;
    /**
     * This is the combined flag value computed in DiaryListAdapter.onNotesTagged; it is copied
     * into note.handlemap only after the server returns a note.
     */
    private final int handleMap;
    private ProgressDialog progressDialog;

    @Override
    public void onFailure(HttpResult httpResult) {
        Toast.makeText(adapter.fragment.activity, "点亮你的植物行为失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onNoteLoaded(GardenNoteData noteData) {
        if (noteData != null) {
            Toast.makeText(adapter.fragment.activity, "点亮成功", Toast.LENGTH_SHORT).show();
            note.handlemap = handleMap;
            adapter.fragment.adapter5.notifyDataSetChanged();
            adapter.fragment.refreshPlantState();
        } else {
            Toast.makeText(adapter.fragment.activity, "点亮你的植物行为失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showLoading() {
        try {
            progressDialog = ProgressDialog.show(adapter.fragment.activity, null, "正在点亮你的植物行为...");
        } catch (Exception e) {
        }
    }

    @Override
    public void hideLoading() {
        try {
            // If showLoading failed, progressDialog is still null and the resulting exception is
            // swallowed here.
            progressDialog.dismiss();
        } catch (Exception e) {
        }
    }
}
