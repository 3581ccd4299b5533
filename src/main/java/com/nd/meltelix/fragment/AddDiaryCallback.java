/*
 * Handles the result of checking whether a growth diary already exists for a plant. If there is no
 * existing note, it reports the plant and name to the listener so a new note can be added.
 * Otherwise it asks the user whether to edit the existing note, and an AddDiaryConfirmCallback
 * carries that note if the user confirms.
 */
package com.nd.meltelix.fragment;

import android.app.Activity;

import com.nd.meltelix.callback.NoteActionListener;
import com.nd.meltelix.data.structure.GardenNoteData;
import com.nd.meltelix.data.structure.GardenPlantData;
import com.nd.meltelix.d.garden.GardenIsExistCallback;
import com.nd.meltelix.view.PopupContentView;

//判断该日记是否存在
final class AddDiaryCallback extends GardenIsExistCallback {
    private GardenPlantData plant;
    private String plantName;
    /**
     * AddDiaryConfirmCallback reads this listener through its parent reference; it may be null,
     * and both places that use it check for that.
     */
    final NoteActionListener callback;

    public AddDiaryCallback(final Activity activity, final GardenPlantData plant, final String name, NoteActionListener callback) {
        super(activity);
        this.plant = plant;
        this.plantName = name;
        this.callback = callback;
    }

    @Override
    protected void onExistChecked(boolean exists, GardenNoteData note) {
        // A null note is treated as not existing, so the edit prompt is never shown without a note
        // to pass on.
        if (!exists || note == null) {
            if (callback != null) {
                callback.onPlantAdded(plant, plantName);
            }
        } else {
            String msg = plantName + "的成长日记已经存在，是否进行修改？";
            PopupContentView.showRecordDialog(getActivity(), "添加成长日记", msg, new AddDiaryConfirmCallback(this, note));
        }
    }
}
