package com.nd.meltelix.fragment;

/**
 * Contract for a message list whose rows send one request at a time: claimIdle takes the idle
 * mark (true when no row request is under way), markIdle sets it again when a request ends, and
 * removeDataAtIndex drops a conversation row.
 */
public interface MessageListView {
	void markIdle();
	void removeDataAtIndex(int position);
	boolean claimIdle();
}
