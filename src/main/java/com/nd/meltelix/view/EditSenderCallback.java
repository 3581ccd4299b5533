/*
 * Hooks for an input box: onSend receives text to send, onContentChanged reports edits.
 */
package com.nd.meltelix.view;

public interface EditSenderCallback {
    
    void onSend(String src);
    
    void onContentChanged();
}
