/*
 * Callbacks for a photo item: delete by position, or open by position and path.
 */
package com.nd.meltelix.view;

public interface PhotoActionListener {
    public void onDelete(final int position);
    public void onPhotoClick(final int position, final String path);

}
