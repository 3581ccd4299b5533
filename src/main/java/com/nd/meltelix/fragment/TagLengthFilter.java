/*
 * Lets only CJK and word characters into the label field and caps the text at 200 chars.
 */
package com.nd.meltelix.fragment;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

final class TagLengthFilter extends InputFilter.LengthFilter {

    TagLengthFilter(AddLabelTagFragment fragment, int max) {
        super(200);
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String resultingTxt = source.toString().trim();
        // only CJK characters and word characters are accepted
        String regex = "[\u4e00-\u9fa5\\w]+";
        // The whole trimmed insertion must match, e.g. "ab c" is rejected by returning ""; a
        // matching insertion then goes through the 200-char check.
        return Pattern.compile(regex).matcher(resultingTxt).matches()
                ? super.filter(source, start, end, dest, dstart, dend) : "";
    }
}
