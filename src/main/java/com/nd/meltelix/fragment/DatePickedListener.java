/*
 * Handles the date picked when adding a diary entry. It logs a click event, joins year, month and
 * day into a yyyy-MM-dd string, and rejects a missing or future date with a toast. Otherwise it
 * asks GardenDailyRecordListFragment to look up the plant's note for that date, with results going
 * to the stored listener.
 */
package com.nd.meltelix.fragment;

import android.app.Activity;
import android.widget.Toast;

import com.nd.meltelix.callback.NoteActionListener;
import com.nd.meltelix.data.structure.GardenPlantData;
import com.nd.meltelix.util.AppUtils;
import com.nd.meltelix.util.ViewUtil;
import com.nd.meltelix.view.OnDateSelectedListener;

import java.util.Calendar;
import java.util.Date;

final class DatePickedListener implements OnDateSelectedListener {

    DatePickedListener(Activity activity, final GardenPlantData plant, NoteActionListener callback) {
        this.activity = activity;
        this.plant = plant;
        this.callback = callback;
    }

    private final Activity activity;
    private final GardenPlantData plant;
    private final NoteActionListener callback;

    @Override
    public void onDateSelected(String year, String month, String day) {
        AppUtils.reportClickEvent("diary_add", "选择日期完成");
        // The parts are joined exactly as given, so any zero-padding must come from the picker;
        // this same string is both parsed and passed to the query.
        String date = String.format("%s-%s-%s", year, month, day);
        Date parsedDate = ViewUtil.parseDate(date, "yyyy-MM-dd");

        if (parsedDate == null) {
            Toast.makeText(activity, "未选择日期", Toast.LENGTH_SHORT).show();
        } else if (parsedDate.after(Calendar.getInstance().getTime())) {
            Toast.makeText(activity, "选择的日期不能超过今天", Toast.LENGTH_SHORT).show();
        } else {
            GardenDailyRecordListFragment.queryNoteByDate(activity, plant, date, callback);
        }
    }
}
