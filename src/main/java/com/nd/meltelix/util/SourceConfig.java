/*
 * Holds the default SourceType, which is CUSTOM.
 */
package com.nd.meltelix.util;

public final class SourceConfig {
	public static final SourceType defaultSource = SourceType.CUSTOM;
}
