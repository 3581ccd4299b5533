/*
 * Two source kinds, SYSYEM and CUSTOM; SourceConfig uses CUSTOM as the default.
 */
package com.nd.meltelix.util;

public enum SourceType {
	SYSYEM, CUSTOM
}
