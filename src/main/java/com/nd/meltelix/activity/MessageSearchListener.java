package com.nd.meltelix.activity;

import android.view.View;

import com.nd.meltelix.R;
import com.nd.meltelix.util.ViewUtil;

final class MessageSearchListener implements View.OnClickListener {
    private MessageBoxActivity activity;

    MessageSearchListener(MessageBoxActivity act) {
        activity = act;
    }

    /**
     * Moves the focus to the search field and shows the keyboard for it.
     */
    @Override
    public void onClick(View v) {
        ViewUtil.showKeyboard(activity, activity.findViewById(R.id.et_search));
    }
}
