/*
 * Opens the full-screen photo slider for a diary note, sending the original URLs of its pictures
 * as a string-list extra.
 */
package com.nd.meltelix.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.nd.meltelix.activity.PhotoSlideActivity;
import com.nd.meltelix.data.structure.GardenNoteData;
import com.nd.meltelix.data.structure.ImageInfo;

import java.util.ArrayList;

/**
 * @ClassName: PhotoClickListener2
 */

final class PhotoClickListener2 implements View.OnClickListener {
    private final Activity activity;
    private final GardenNoteData noteData;
    private DailyRecordItemView owner;

    PhotoClickListener2(DailyRecordItemView owner, Activity activity, GardenNoteData noteData) {
        this.owner = owner;
        this.activity = activity;
        this.noteData = noteData;
    }

    @Override
    public void onClick(View v) {

        // Returns without navigating when there are no pictures to show.
        if (noteData.pictures == null || noteData.pictures.isEmpty()) {
            return;
        }

        ArrayList<String> urls = new ArrayList<>();
        // Null entries are skipped, so the list can be shorter than pictures; for example, [a,
        // null, b] sends two URLs. A non-null entry whose URL is null is still added.
        for (ImageInfo info : noteData.pictures) {
            if (info != null) {
                urls.add(info.mOriginalUrl);
            }
        }

        //跳转查看详细图片
        Intent intent = new Intent(activity, PhotoSlideActivity.class);
        intent.putStringArrayListExtra("image_urls", urls);

        activity.startActivity(intent);
    }
}
