/*
 * Builds a gender picker from three EditGenderItem rows inflated from R.layout.view_edit_gender,
 * and ticks the row that matches the gender stored in UserSessionManager.INSTANCE. The tick is
 * placed once, at construction. Later changes to the stored gender do not move it.
 */
package com.nd.meltelix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.nd.meltelix.R;
import com.nd.meltelix.data.UserSessionManager;
import com.nd.meltelix.data.enums.Gender;

public class EditGender extends LinearLayout {

    private EditGenderItem femaleItem;
    private EditGenderItem maleItem;
    private EditGenderItem otherItem;

    public EditGender(Context context) {
        super(context);
        initViews(context);
    }

    public EditGender(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public EditGender(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    private void initViews(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_edit_gender,
                this,
                true);

        maleItem = (EditGenderItem) rootView.findViewById(R.id.male);
        femaleItem = (EditGenderItem) rootView.findViewById(R.id.female);
        otherItem = (EditGenderItem) rootView.findViewById(R.id.other);

        // Stays null for any Gender value other than the three cases, so nothing is ticked.
        EditGenderItem currentItem = null;
        Gender gender = UserSessionManager.INSTANCE.getGender();
        // INVALID maps to the "other" row. A missing or unrecognised stored gender therefore shows
        // as "other" rather than leaving the picker blank.
        switch (gender) {
            case INVALID:
                currentItem = otherItem;
                break;

            case MALE:
                currentItem = maleItem;
                break;

            case FEMALE:
                currentItem = femaleItem;
                break;
        }

        // Only one row is ever ticked here; the others keep the layout's default tick visibility.
        if (null != currentItem) {
            currentItem.showTick(true);
        }
    }
}
