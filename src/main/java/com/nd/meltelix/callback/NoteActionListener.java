/*
 * Callback through which note screens report note events (selection, update at a list position,
 * deletion, tagging with filter ids), the creation of a plant with a new filter, and the result of
 * a share-channel request; none of its methods return a value.
 */
package com.nd.meltelix.callback;

import com.nd.meltelix.data.enums.ShareChannel;
import com.nd.meltelix.data.structure.GardenNoteData;
import com.nd.meltelix.data.structure.GardenPlantData;

import java.util.List;

public interface NoteActionListener {

    void onRefresh();

    void onNoteSelected(GardenNoteData note);

    void onNoteUpdated(int position, GardenNoteData note);

    void onNoteDeleted(GardenNoteData note);

    void onNotesTagged(GardenNoteData note, List<Integer> filterIds);

    void onPlantAdded(GardenPlantData newPlant, String newFilter);

    void onRequestResult(ShareChannel channel, Object result);

}
