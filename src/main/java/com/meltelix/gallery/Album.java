/*
 * Holds one album's name, cover path, image count and selected-image count.
 */
package com.meltelix.gallery;

public final class Album
{
	public String name;
	public String coverPath;
	public int count;
	public int selectedCount; // 已选图片数
}
