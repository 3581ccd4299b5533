/*
 * Callback for the diary option popup's edit and delete choices.
 */
package com.nd.meltelix.view;

public interface OnDiaryEditListener {

    void onEdit();

    void onDelete();
}
