/*
 * Confirm handler of the text editor screen: it puts the edited text into a result intent, reports
 * RESULT_OK and closes the editor.
 */
package com.nd.meltelix.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Returns the text as "seriesData" for type 1 (a series), else as "sectionData".
 */
final class CourseSectionConfirmListener implements View.OnClickListener {
    private CourseSectionActivity activity;

    CourseSectionConfirmListener(CourseSectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent data = new Intent();
        // Any type other than 1, such as the 2 the section editors send, makes the result key
        // sectionData.
        data.putExtra(activity.sectionType == 1 ? "seriesData" : "sectionData",
                activity.contentView.getText().toString());
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
