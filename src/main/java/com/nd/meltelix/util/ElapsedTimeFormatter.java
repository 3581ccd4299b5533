/*
 * TimeFormatter that delegates the millisecond timestamp to ViewUtil.getRelativeDateAmPm.
 */
package com.nd.meltelix.util;

final class ElapsedTimeFormatter implements TimeFormatter {

    @Override
    public final String format(long time) {
        return ViewUtil.getRelativeDateAmPm(time);
    }
}
