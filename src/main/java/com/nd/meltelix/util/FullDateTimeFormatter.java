/*
 * Formats a millisecond timestamp as an absolute "yyyy-MM-dd HH:mm:ss" string in the default
 * Calendar's time zone, using ViewUtil.formatDate.
 */
package com.nd.meltelix.util;

import java.util.Calendar;
import java.util.Date;

final class FullDateTimeFormatter implements TimeFormatter {

    @Override
    public final String format(long time) {

        final Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.setTimeInMillis(time);

        final Date theDate = calendar.getTime();
        return ViewUtil.formatDate(theDate,
                "yyyy-MM-dd HH:mm:ss");
    }
}
