/*
 * Applies a like or unlike result to a note. It stores the returned value on the note, moves the
 * plant's like count up or down by one to match, and refreshes the list and plant state.
 */
package com.nd.meltelix.fragment;

import android.app.Activity;

import com.nd.meltelix.data.structure.GardenNoteData;
import com.nd.meltelix.d.garden.GardenNoteLikeCallback;

// 处理成功后刷新列表
final class DiaryLikeCallback extends GardenNoteLikeCallback {

    DiaryLikeCallback(DiaryListAdapter self, Activity activity, GardenNoteData data) {
        super(activity);
        this.adapter = self;
        this.note = data;
    }

    private DiaryListAdapter adapter;

    private final GardenNoteData note;

    @Override
    protected void onLikeResult(int like) {
        note.islike = like;
        if (note.islike()) {
            adapter.fragment.plantData.likecount++;
        } else {
            adapter.fragment.plantData.likecount--;
        }

        // Clamps the count, so an unlike when the count is already 0 leaves it at 0 instead of -1.
        if (adapter.fragment.plantData.likecount < 0) {
            adapter.fragment.plantData.likecount = 0;
        }

        adapter.fragment.adapter5.notifyDataSetChanged();
        adapter.fragment.refreshPlantState();
    }
}
