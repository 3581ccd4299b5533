/*
 * Receives the first loaded label, possibly null, with the progress dialog that the caller leaves
 * open for the receiver to dismiss.
 */
package com.nd.meltelix.activity;

import android.app.ProgressDialog;

import com.nd.meltelix.data.structure.LabelInfo;

public interface LabelLoadHandler {
    
    void onLabelLoaded(ProgressDialog progressDialog, LabelInfo labelInfo);

}
