/*
 * Runs the progress dialog while a note's images upload, then hands off publishing. onLoadStart
 * creates the dialog or shows it again, and onProgress updates its text. onUrlsLoaded appends the
 * results to the shared list and calls publishNote with the dialog still open. onLoadEnd dismisses
 * the dialog and shows a publish-failure toast.
 */
package com.nd.meltelix.fragment;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.nd.meltelix.callback.PageLoadListener;

import java.util.List;

final class DiaryPublishCallback implements PageLoadListener {

    DiaryPublishCallback(GardenNoteEditFragment self, List info) {
        this.fragment = self;
        this.list = info;
    }

    private GardenNoteEditFragment fragment;
    private ProgressDialog progressDialog;
    private final List list;

    @Override
    public void onLoadStart() {
        try {
            if (progressDialog == null) {
                progressDialog = ProgressDialog.show(fragment.activity, null, "正在发布成长日记...");
            } else {
                if (!progressDialog.isShowing()) {
                    progressDialog.show();
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onProgress(int required, int max) {
        try {
            // A single item at step 0 shows the publishing text; otherwise steps are counted from
            // 1, so required 1 with max 3 reads 2/3.
            if (required == 0 && max == 1) {
                progressDialog.setMessage("正在发布成长日记...");
            } else {
                String msg = String.format("正在上传 %d/%d ...", required + 1, max);
                progressDialog.setMessage(msg);
            }
        } catch (Exception e) {
        }
    }

    // ViewUtil.uploadImages fills this list with the uploaded image ids (Long values).
    @Override
    public void onUrlsLoaded(List<String> urls) {
        try {
            progressDialog.setMessage("正在发布成长日记...");
        } catch (Exception e) {
        }
        list.addAll(urls);

        // The dialog is left open here and handed on together with the list.
        fragment.publishNote(progressDialog, list);
    }

    @Override
    public void onLoadEnd() {
        try {
            progressDialog.dismiss();
        } catch (Exception e) {
        }

        Toast.makeText(fragment.activity, "发布成长日记失败", Toast.LENGTH_SHORT).show();
    }
}
