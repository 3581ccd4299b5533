/*
 * TimeFormatter that delegates the millisecond timestamp to ViewUtil.getRelativeDateShort.
 */
package com.nd.meltelix.util;

final class DateTimeFormatter implements TimeFormatter {

	@Override
	public final String format(long time) {
		return ViewUtil.getRelativeDateShort(time);
	}

}
