package com.nd.meltelix.view;

import com.nd.meltelix.R;

/**
 * Side of a chat bubble: received messages on the left, sent ones on the right, each with its own
 * row layout.
 */
public enum BubbleSide {
    LEFT(R.layout.listitem_private_message_talk_left),
    RIGHT(R.layout.listitem_private_message_talk_right);

    private final int layoutId;

    BubbleSide(int layoutId) {
        this.layoutId = layoutId;
    }

    public final int getLayoutId() {
        return layoutId;
    }
}
