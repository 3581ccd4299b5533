/*
 * One grid image: its file path, owning album and selection flag.
 */
package com.meltelix.gallery;

public final class ImageItem
{
	public String path;
	public Album album;
	public boolean selected = false;
}
