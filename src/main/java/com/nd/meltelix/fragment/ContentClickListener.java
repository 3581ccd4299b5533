/*
 * Click listener that ignores the fragment it is given and does nothing when the view is clicked.
 */
package com.nd.meltelix.fragment;

import android.view.View;

final class ContentClickListener implements View.OnClickListener {
    ContentClickListener(BaseFragment fragment) {
    }

    @Override
    public final void onClick(View view) {
        // 不做任何处理
    }
}
