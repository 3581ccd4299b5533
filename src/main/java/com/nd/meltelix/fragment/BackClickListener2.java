/*
 * Finishes the owning ProfileHeaderFragment's activity on any click, which closes the whole screen
 * rather than only the fragment.
 */
package com.nd.meltelix.fragment;

import android.view.View;

final class BackClickListener2 implements View.OnClickListener {
    BackClickListener2(final ProfileHeaderFragment owner) {
        this.owner = owner;
    }

    private ProfileHeaderFragment owner;

    @Override
    public final void onClick(final View view) {
        owner.activity.finish();
    }
}
