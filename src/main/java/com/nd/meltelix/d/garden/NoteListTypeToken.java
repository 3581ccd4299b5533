package com.nd.meltelix.d.garden;

import com.b.a.c.a_2;
import com.nd.meltelix.data.structure.GardenNoteData;

import java.util.List;

/**
 * Subclass of a_2 parameterised with List<GardenNoteData>; the constructor argument is not kept.
 */
final class NoteListTypeToken extends a_2<List<GardenNoteData>> {

	NoteListTypeToken(NoteListResponseCallback paramNoteListResponseCallback) {
	}
}
