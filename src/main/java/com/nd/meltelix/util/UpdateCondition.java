/*
 * Checked after a successful unzip; false or an exception rolls the workspace back.
 */
package com.nd.meltelix.util;

public interface UpdateCondition {

	boolean shouldContinue();

}
