/*
 * Bottom popup content with a cancel option and a view option, shown through BottomPopupWindow.
 * The window's dismiss listener is kept in a package-private field. Both button handlers read that
 * field and skip dismissal while it is null.
 */
package com.nd.meltelix.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.nd.meltelix.R;

public final class MoreOptionPopup extends RelativeLayout implements DismissListenerHolder {
    PopupWindow.OnDismissListener dismissListener;

    /**
     * Private, so instances are created only through show.
     */
    private MoreOptionPopup(Context context, OnViewListener callback) {
        super(context);

        View root = LayoutInflater.from(context).inflate(R.layout.view_garden_daily_record_more_option, this, true);
        root.findViewById(R.id.tv_cancel).setOnClickListener(new CancelClickListener4(this));
        root.findViewById(R.id.tv_view).setOnClickListener(new ViewClickListener(this, callback));
    }

    public static void show(Context context, View parent, OnViewListener callback) {
        BottomPopupWindow.show(context, parent, new MoreOptionPopup(context, callback));
    }

    @Override
    public final void setDismissListener(PopupWindow.OnDismissListener listener) {
        this.dismissListener = listener;
    }
}
