/*
 * Builds the diary options sheet with edit, delete and cancel buttons, and gives each one a
 * listener that holds this view. Those listeners read the package-visible dismissListener when
 * clicked, so whoever shows the sheet sets it through setDismissListener to close it. The edit and
 * delete buttons share the same OnDiaryEditListener.
 */
package com.nd.meltelix.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.nd.meltelix.R;

public final class DiaryEditOptionPopupView
        extends RelativeLayout
        implements DismissListenerHolder {

    public DiaryEditOptionPopupView(Context context, OnDiaryEditListener edit) {
        super(context);

        LayoutInflater inflater = LayoutInflater.from(context);
        View root = inflater.inflate(R.layout.view_garden_daily_record_edit_option,
                this, true);

        root.findViewById(R.id.tv_edit_record).setOnClickListener(new EditDiaryClickListener(this, edit));
        root.findViewById(R.id.tv_delete_record).setOnClickListener(new DeleteDiaryClickListener(this, edit));
        root.findViewById(R.id.cancel).setOnClickListener(new CancelDiaryClickListener(this));
    }

    /**
     * Package-visible so the three click listeners can read it directly; it stays null until
     * setDismissListener is called, and in that case clicks close nothing.
     */
    PopupWindow.OnDismissListener dismissListener;

    @Override
    public final void setDismissListener(PopupWindow.OnDismissListener listener) {
        this.dismissListener = listener;
    }
}
