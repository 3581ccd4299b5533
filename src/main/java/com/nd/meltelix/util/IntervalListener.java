/*
 * Listener notified with the new left and right bounds whenever a range changes.
 */
package com.nd.meltelix.util;

public interface IntervalListener {
	void onRangeChanged(long left, long right);
}
