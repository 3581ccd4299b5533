/*
 * Runnable that toggles the soft keyboard through the InputMethodManager of the activity reached
 * via the menu callback, popup listener, adapter and fragment.
 */
package com.nd.meltelix.fragment;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

final class ShowKeyboardTask implements Runnable {
    private ReplyActionListener2 owner;

    ShowKeyboardTask(ReplyActionListener2 owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        final InputMethodManager inputMethodManager =
                (InputMethodManager) owner.owner.adapter.owner.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Toggling shows the keyboard when it is hidden; HIDE_NOT_ALWAYS keeps it open if it was
        // forced open.
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
