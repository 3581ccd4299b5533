/*
 * When a growth stage is chosen, shows that stage's middle icon and stores the stage code as the
 * period of the note being edited.
 */
package com.nd.meltelix.fragment;

import com.nd.meltelix.data.enums.GrowthStage;

final class PeriodChangeCallback implements OnRecordSelectListener {

    PeriodChangeCallback(GardenNoteEditFragment self) {
        this.fragment = self;
    }

    private GardenNoteEditFragment fragment;

    @Override
    public void onRecordSelected(GrowthStage type) {
        fragment.statusIcon.setImageResource(GrowthStage.getMiddleIconRes(type.code));
        fragment.noteData.period = type.code;
    }
}
