/*
 * Click listener that closes the message screen by finishing the fragment's stored host activity.
 */
package com.nd.meltelix.fragment;

import android.view.View;

final class MessageCloseListener implements View.OnClickListener {
    private MessageFragment fragment;

    MessageCloseListener(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.activity.finish();
    }
}
