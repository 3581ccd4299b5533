/*
 * Shared progress handling for requests made from a PrivateMessageFastenItemView. While loading,
 * the row is shown as selected. On hide, the row is deselected and the fragment's markIdle is
 * called, pairing the claimIdle check made before the request. Failures report the mark-read
 * failure string.
 */
package com.nd.meltelix.view;

import com.nd.meltelix.R;
import com.nd.meltelix.contact.ProgressCallback;

abstract class FastenRequestCallback extends ProgressCallback {

    private PrivateMessageFastenItemView owner;

    FastenRequestCallback(PrivateMessageFastenItemView owner) {
        super(owner.context);

        this.owner = owner;
    }

    @Override
    public final String getLoadingMessage() {
        return null;
    }

    @Override
    public final void showLoading() {
        this.owner.view.setSelected(true);
        super.showLoading();
    }

    @Override
    public final void hideLoading() {
        this.owner.view.setSelected(false);
        this.owner.fragment.markIdle();
        super.hideLoading();
    }

    @Override
    public final String getFailureMessage() {
        return this.owner.context.getString(R.string.mark_readed_fail);
    }

}
