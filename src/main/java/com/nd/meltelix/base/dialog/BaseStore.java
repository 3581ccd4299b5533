package com.nd.meltelix.base.dialog;

import com.nd.meltelix.view.DialogButtonListener;

/**
 * Dialog listener base whose confirm and cancel do nothing unless a subclass overrides them.
 */
public abstract class BaseStore implements DialogButtonListener {

    @Override
    public void onConfirm() {
    }

    @Override
    public void onCancel() {
    }

}
