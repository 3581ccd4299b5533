package com.nd.meltelix.base.dialog;

import com.nd.meltelix.view.DialogButtonListener;

/**
 * Dialog listener base whose confirm does nothing unless a subclass overrides it.
 */
public abstract class BaseStore implements DialogButtonListener {

    @Override
    public void onConfirm() {
    }

}
