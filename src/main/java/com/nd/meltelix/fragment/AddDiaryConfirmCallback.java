/*
 * Dialog callback for the prompt about an existing diary. On confirm it sends the existing note to
 * the listener held by the AddDiaryCallback that created this callback.
 */
package com.nd.meltelix.fragment;

import com.nd.meltelix.base.dialog.BaseStore;
import com.nd.meltelix.data.structure.GardenNoteData;

final class AddDiaryConfirmCallback extends BaseStore {
        private AddDiaryCallback parent;

        AddDiaryConfirmCallback(AddDiaryCallback self, GardenNoteData data) {
            this.parent = self;
            this.note = data;
        }

        private final GardenNoteData note;

        @Override
        public void onConfirm() {
            // Confirming opens the existing note for editing.
            if (note != null && parent.callback != null) {
                // The listener gets a new GardenNoteData built from the stored note, not the
                // stored reference itself.
                GardenNoteData noteData = new GardenNoteData(note);
                parent.callback.onNoteSelected(noteData);
            }
        }
    }
