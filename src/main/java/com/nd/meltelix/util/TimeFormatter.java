/*
 * Turns a long timestamp into display text; each implementation shown here delegates to ViewUtil.
 */
package com.nd.meltelix.util;

public interface TimeFormatter {
	String format(long time);
}
