/*
 * Displays text cut to maxLength characters plus "......" until clicked, then shows the full text.
 * setText stores both the full and the shortened versions. updateDisplay picks one of them
 * according to collapsed and attaches an ExpandToggleClickListener only when the text is long
 * enough to be cut.
 */
package com.nd.meltelix.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.widget.TextView;

import com.nd.meltelix.R;

public class ExpandableTextView extends TextView {

    /**
     * Package-visible and read by updateDisplay to choose between the shortened and the full text.
     */
    boolean collapsed = true;
    private int maxLength;
    private CharSequence fullText;
    private CharSequence displayText;
    private BufferType bufferType;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ExpandableTextView);
        // Collapse threshold from attribute index 0 of R.styleable.ExpandableTextView, 140 when
        // absent.
        maxLength = typedArray.getInt(0, 140);
        typedArray.recycle();
    }

    final void updateDisplay() {
        CharSequence text;
        if (collapsed) {
            // collapsed

            text = displayText;
        } else {
            // expanded

            text = fullText;
        }
        // Calls super.setText directly; going through the override would overwrite fullText with
        // the text being shown.
        super.setText(text, bufferType);

        // Clicking is turned off for short text. Any listener set earlier stays attached, but it
        // no longer fires.
        if (null == fullText || fullText.length() <= maxLength) {
            // disable click listener

            setClickable(false);
        } else {
            setClickable(true);
            setOnClickListener(new ExpandToggleClickListener(this));
        }
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        fullText = text;
        if ((null == fullText) || (fullText.length() <= maxLength)) {
            displayText = fullText;
        } else {
            // Keeps characters 0 through maxLength, which is maxLength + 1 characters. With the
            // default of 140, a 200-character text shows 141 characters followed by six dots.
            displayText = new SpannableStringBuilder(fullText, 0, maxLength + 1).append("......");
        }
        bufferType = type;
        updateDisplay();
    }
}
