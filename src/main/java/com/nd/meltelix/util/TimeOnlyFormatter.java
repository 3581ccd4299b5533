/*
 * TimeFormatter that delegates the millisecond timestamp to ViewUtil.getRelativeDateTime.
 */
package com.nd.meltelix.util;

final class TimeOnlyFormatter implements TimeFormatter {

    @Override
    public final String format(long time) {
        return ViewUtil.getRelativeDateTime(time);
    }

}
