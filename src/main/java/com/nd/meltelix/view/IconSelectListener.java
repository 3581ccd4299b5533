/*
 * Told which icon was clicked, identified by the flags value it was created with.
 */
package com.nd.meltelix.view;

public interface IconSelectListener {
    public void onIconSelected(final int flags);
}
