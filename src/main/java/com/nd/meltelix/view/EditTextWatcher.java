/*
 * Text watcher for PrivateMessageEditSender's input that forwards each finished edit to the
 * sender's listener through onContentChanged. The before and during hooks do nothing.
 */
package com.nd.meltelix.view;

import android.text.Editable;
import android.text.TextWatcher;

final class EditTextWatcher implements TextWatcher {

    private PrivateMessageEditSender sender;

    EditTextWatcher(PrivateMessageEditSender sender) {
        this.sender = sender;
    }

    @Override
    public final void beforeTextChanged(final CharSequence s, final int start,
            final int count, final int after) {
    }

    @Override
    public final void onTextChanged(final CharSequence s, final int start,
            final int before, final int count) {
    }

    @Override
    public final void afterTextChanged(final Editable s) {
        // sendListener may be unset, so edits made before a listener is attached are not reported.
        if (sender.sendListener != null) {
            sender.sendListener.onContentChanged();
        }
    }

}
