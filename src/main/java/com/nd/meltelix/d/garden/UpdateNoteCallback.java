package com.nd.meltelix.d.garden;

/**
 * 更新笔记的回调
 */

public abstract class UpdateNoteCallback extends GardenNoteCallback {
}
