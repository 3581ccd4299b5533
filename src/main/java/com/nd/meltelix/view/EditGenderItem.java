/*
 * Draws one selectable gender row whose Gender comes from an XML attribute. That value sets the
 * label text from the enum's label resource and is handed to a GenderSaveClickListener on the row.
 * EditGender looks up the rows by id and calls showTick to mark the current one.
 */
package com.nd.meltelix.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.meltelix.R;
import com.nd.meltelix.data.enums.Gender;

public class EditGenderItem extends LinearLayout {
    private ImageView tickView;

    /**
     * Only the XML-inflation constructor exists, so this row must be declared in a layout; it
     * cannot be built in code with a Context alone.
     */
    public EditGenderItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Gender comes from attribute index 0 of R.styleable.EditGenderItem; when it is absent the
        // code of Gender.INVALID is used.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.EditGenderItem);
        Gender gender = Gender.fromCode(typedArray.getInt(0, Gender.INVALID.getCode()));
        // The TypedArray is recycled before inflation because everything needed from it is already
        // copied into the local gender value.
        typedArray.recycle();

        View rootView = LayoutInflater.from(context).inflate(R.layout.view_edit_gender_item, this, true);
        rootView.setOnClickListener(new GenderSaveClickListener(this, context, gender));

        TextView labelView = (TextView) rootView.findViewById(R.id.label);
        labelView.setText(gender.getLabelRes());

        tickView = (ImageView) rootView.findViewById(R.id.tick);
    }

    /**
     * Uses GONE rather than INVISIBLE, so a hidden tick takes no space in the row.
     */
    public final void showTick(boolean show) {
        tickView.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
