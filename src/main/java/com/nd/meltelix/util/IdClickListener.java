package com.nd.meltelix.util;

/**
 * Told the user id of a mention link that was tapped.
 */
public interface IdClickListener {

	void onIdClick(long id);
}
