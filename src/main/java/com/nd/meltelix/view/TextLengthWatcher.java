/*
 * Keeps an EditPost's length counter in step with its text, updating it on every change.
 */
package com.nd.meltelix.view;

import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;

import com.nd.meltelix.R;

final class TextLengthWatcher implements TextWatcher {

    private EditPost post;

    TextLengthWatcher(final EditPost view) {
        this.post = view;
    }

    @Override
    public final void afterTextChanged(final Editable s) {}


    @Override
    public final void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {}


    @Override
    public final void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
        // With inputLengthSet the count is formatted into the free_share_input_length string and
        // rendered as HTML; otherwise a plain count over 140 is shown, so 12 characters gives
        // "12/140".
        if (post.inputLengthSet) {
            //noinspection deprecation
            post.inputLengthView.setText(Html.fromHtml(String.format(post.context.getString(R.string.free_share_input_length), s.length())));
        } else {
            post.inputLengthView.setText(s.length() + "/140");
        }
    }

}
