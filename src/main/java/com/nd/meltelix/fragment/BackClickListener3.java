/*
 * Click handler for the fans header's back icon; a click finishes the owning fragment's activity.
 */
package com.nd.meltelix.fragment;

import android.view.View;

final class BackClickListener3 implements View.OnClickListener {
    private FansFragment2 owner;

    BackClickListener3(FansFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        owner.activity.finish();
    }
}
