package com.nd.meltelix.view;

/**
 * An event when the user deletes a post successfully.
 * <p>
 * <strong>
 * This class is immutable.
 * </strong>
 */
public final class PostDeletedEvent {
	/**
	 * The post's id.
	 */
	public final long postId;

	/**
	 * Creates an instance.
	 *
	 * @param id The post's id.
	 */
	public PostDeletedEvent(final long id) {
		// Set once here, so the event never changes after construction.
		this.postId = id;
	}
}
