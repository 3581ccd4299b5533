/*
 * Callback interface that receives the chosen GrowthStage through onRecordSelected.
 */
package com.nd.meltelix.fragment;

import com.nd.meltelix.data.enums.GrowthStage;

public interface OnRecordSelectListener {
    void onRecordSelected(GrowthStage stage);
}
