/*
 * Gate listener run by the private-message send button: when the gate changes it sends a
 * MessageClearRequest with a time of 0, and the task callback reports back to the gate.
 */
package com.nd.meltelix.fragment;

import com.nd.meltelix.d.garden.MessageClearRequest;
import com.nd.meltelix.util.CountdownGate;
import com.nd.meltelix.util.GateListener;

final class MessageSendCallback implements GateListener {
    final MessageFragment fragment;

    MessageSendCallback(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGateChanged(CountdownGate callback) {
        long initializationTime = 0;

        MessageClearRequest.clearMessages(initializationTime,
                new MessageSendTaskCallback(this, callback));
    }

}
