package com.nd.meltelix.d.garden;

import com.google.gson.reflect.TypeToken;
import com.nd.meltelix.data.structure.GardenNoteData;

import java.util.List;

/**
 * Subclass of TypeToken parameterised with List<GardenNoteData>; the constructor argument is not kept.
 */
final class NoteListTypeToken extends TypeToken<List<GardenNoteData>> {

	NoteListTypeToken(NoteListResponseCallback callback) {
	}
}
