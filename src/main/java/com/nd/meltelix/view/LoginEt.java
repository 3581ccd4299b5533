/*
 * Login input built from a layout that holds an EditText. The setters and getText forward to that
 * field, and an XML attribute read at inflation can switch it to masked password entry.
 */
package com.nd.meltelix.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.meltelix.R;

/**
 * Login field that wraps an EditText. A boolean at index 0 of R.styleable.LoginEt switches it to
 * masked password input.
 */
public class LoginEt extends RelativeLayout {
    private EditText editText;

    public LoginEt(Context context, AttributeSet attrs) {
        super(context, attrs);
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_login_et, this, true);

        editText = (EditText) rootView.findViewById(R.id.et);

        // Read before recycle; recycling returns the array to the pool, so nothing may read it
        // afterwards.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LoginEt);
        boolean isPassword = typedArray.getBoolean(0, false);
        typedArray.recycle();

        // When the attribute is false or absent, the layout's own input type stays.
        if (isPassword) {
            editText.setInputType(
                    InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
    }

    public final String getText() {
        // Returns the current text as a plain String, with no spans.
        return editText.getEditableText().toString();
    }

    public final void setHint(int resId) {
        // Integer.MIN_VALUE is treated as no resource, the same default the info item views use
        // for an absent attribute, so the hint is left unchanged.
        if (resId != Integer.MIN_VALUE) {
            editText.setHint(resId);
        }
    }

    public final void setOnEditorActionListener(TextView.OnEditorActionListener onEditorActionListener) {
        editText.setOnEditorActionListener(onEditorActionListener);
    }

    public final void setText(String s) {
        editText.setText(s);
    }
}
