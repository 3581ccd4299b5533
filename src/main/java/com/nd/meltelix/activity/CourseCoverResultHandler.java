/*
 * Image callback of the course editor: the scaled picture becomes the topic's image, which
 * CoursePostActionListener checks for, and is shown in the cover view from its local storage URI.
 */
package com.nd.meltelix.activity;

import com.nd.meltelix.data.structure.LocalBitmapInfo;
import com.nd.meltelix.util.ScaleCallback;
import com.nd.meltelix.util.ViewUtil;

/**
 * The scaled picture becomes the course cover; a null result is dropped.
 */
final class CourseCoverResultHandler extends ScaleCallback {
    private CoursePostActivity activity;

    CourseCoverResultHandler(CoursePostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScaled(LocalBitmapInfo info) {
        if (info != null) {
            activity.topic.topicImage = info;
            ViewUtil.loadImage(info.getStorageAsUri(), activity.coverImage);
        }
    }
}
