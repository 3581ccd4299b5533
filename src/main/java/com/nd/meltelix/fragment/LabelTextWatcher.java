/*
 * Hands each finished edit of AddLabelTagFragment's input, trimmed, to adapter2.filterLabels; the
 * other two TextWatcher callbacks do nothing.
 */
package com.nd.meltelix.fragment;

import android.text.Editable;
import android.text.TextWatcher;

final class LabelTextWatcher implements TextWatcher {

    private AddLabelTagFragment fragment;

    LabelTextWatcher(AddLabelTagFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Whitespace-only input is filtered as an empty string.
        String text = fragment.contentInput.getText().toString().trim();
        fragment.adapter2.filterLabels(text);
    }
}
