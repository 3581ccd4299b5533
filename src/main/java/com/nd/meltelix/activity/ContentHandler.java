/*
 * Handler that re-enables fragment loading on its ContentActivity whenever any message arrives,
 * whatever its content.
 */
package com.nd.meltelix.activity;

import android.os.Handler;
import android.os.Message;

final class ContentHandler extends Handler {
    private ContentActivity owner;

    ContentHandler(ContentActivity owner) {
        super();
        this.owner = owner;
    }

    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        owner.fragmentShowAllowed = true;
    }

}
