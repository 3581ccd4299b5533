/*
 * Wraps a single-line EditText with a clear button inflated from
 * R.layout.view_edit_short_personal_info. The clear button gets a ClearTextClickListener, and a
 * VisibilityTextWatcher that is handed the button watches the text. Two XML attribute sets can
 * switch the input type to password or numeric. Callers read and write the text, hint, editor
 * action and length limit through the methods below.
 */
package com.nd.meltelix.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.meltelix.R;

public class EditShortPersonalInfo extends LinearLayout {

    private View rootView;
    /**
     * Package-visible, unlike rootView.
     */
    EditText contentEdit;

    public EditShortPersonalInfo(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.view_edit_short_personal_info,
                this,
                true);
        rootView = view.findViewById(R.id.ll_root);
        View clearView = view.findViewById(R.id.clear);
        clearView.setOnClickListener(new ClearTextClickListener(this));

        contentEdit = (EditText) view.findViewById(R.id.content);
        contentEdit.addTextChangedListener(new VisibilityTextWatcher(this, clearView));

        // Attribute index 0 of R.styleable.EditShortPersonalInfo marks a password field and takes
        // precedence. Only when it is false does index 0 of R.styleable.PhoneNumberInput switch to
        // numeric input. Otherwise the layout's input type is kept.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.EditShortPersonalInfo);
        boolean isPW = typedArray.getBoolean(0, false);
        // The first TypedArray is recycled before the variable is reused for the second styleable;
        // each array obtained is recycled exactly once.
        typedArray.recycle();
        if (isPW) {
            contentEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            typedArray = context.obtainStyledAttributes(attrs, R.styleable.PhoneNumberInput);
            boolean isPhone = typedArray.getBoolean(0, false);
            typedArray.recycle();
            if (isPhone) {
                contentEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
            }
        }
    }

    public final String getContent() {
        return contentEdit.getText().toString();
    }

    public final void setHintResource(int resId) {
        contentEdit.setHint(resId);
    }

    public final void setEditorActionListener(TextView.OnEditorActionListener l) {
        contentEdit.setOnEditorActionListener(l);
    }

    public final void setContent(String value) {
        contentEdit.setText(value);
    }

    /**
     * Replaces every existing input filter on the field with this single length filter.
     */
    public final void setMaxLength(int maxLength) {
        contentEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    /**
     * Overrides View.getRootView to return the inner ll_root layout instead of the top of the
     * window's view hierarchy. Callers of getRootView on this view therefore get that layout.
     */
    @Override
    public final View getRootView() {
        return rootView;
    }
}
