/*
 * TimeFormatter that delegates the millisecond timestamp to ViewUtil.getRelativeDate.
 */
package com.nd.meltelix.util;

final class DateOnlyFormatter implements TimeFormatter {

	@Override
	public final String format(long time) {
		return ViewUtil.getRelativeDate(time);
	}

}
