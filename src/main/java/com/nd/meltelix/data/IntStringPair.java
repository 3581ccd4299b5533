/*
 * Immutable holder pairing an integer code with its text.
 */
package com.nd.meltelix.data;

final public class IntStringPair {
	public final int code;
	public final String text;

	public IntStringPair(final int code, final String text) {
		this.code = code;
		this.text = text;
	}
}
