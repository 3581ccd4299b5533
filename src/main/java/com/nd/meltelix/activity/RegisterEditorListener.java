/*
 * Editor-action handler that forwards any action on the field to regButton.performClick, so the
 * keyboard action runs the same path as tapping the button.
 */
package com.nd.meltelix.activity;

import android.view.KeyEvent;
import android.widget.TextView;

final class RegisterEditorListener implements TextView.OnEditorActionListener {
    
    private RegisterActivity activity;
    
    RegisterEditorListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
        // Returns performClick's result, which is true only when the button had a click listener
        // to call.
        return this.activity.regButton.performClick();
    }

}
