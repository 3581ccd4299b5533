/*
 * Receives the two picture choices made in the comment menu view.
 */
package com.nd.meltelix.view;

public interface CommentMenuCallback {

	void onTakePhoto();

	void onChooseFromAlbum();
}
