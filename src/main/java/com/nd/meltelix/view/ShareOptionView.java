/*
 * Content of the bottom share sheet. It inflates the share-option layout, attaches one shared
 * click handler to the three channel buttons and a separate handler to the cancel text, and is
 * shown inside a BottomPopupWindow. Because it implements DismissListenerHolder, the popup's
 * constructor registers the popup in dismissListener. Both click handlers read that
 * package-private field to close the sheet. The type parameter fixes the type of the item that
 * show hands to the share listener.
 */
package com.nd.meltelix.view;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.nd.meltelix.R;
import com.nd.meltelix.callback.NoteActionListener;

public final class ShareOptionView<T> extends RelativeLayout implements DismissListenerHolder {
    /**
     * This field stays null until the popup's constructor sets it, so both click handlers check it
     * for null before calling it.
     */
    PopupWindow.OnDismissListener dismissListener;

    private ShareOptionView(Context context, T item, NoteActionListener listener) {
        super(context);

        LayoutInflater inflater = LayoutInflater.from(context);
        View[] inflatedViews = new View[5];
        View view = inflater.inflate(R.layout.view_share_option, this, true);
        inflatedViews[0] = view.findViewById(R.id.iv_share_wechat);
        inflatedViews[1] = view.findViewById(R.id.iv_share_pengyouquan);
        inflatedViews[2] = view.findViewById(R.id.iv_share_sinawecio);
        inflatedViews[4] = view.findViewById(R.id.tv_cancel);
        ShareOptionClickListener2 share = new ShareOptionClickListener2(this, listener, item);
        inflatedViews[0].setOnClickListener(share);
        inflatedViews[1].setOnClickListener(share);
        inflatedViews[2].setOnClickListener(share);
        inflatedViews[4].setOnClickListener(new ShareCancelClickListener(this));
    }

    /**
     * A new view and a new popup are created on each call, anchored at the bottom of the given
     * view.
     */
    public static <T> void show(Activity activity, View view, T item, NoteActionListener listener) {
        View optionView = new ShareOptionView<T>(activity, item, listener);
        BottomPopupWindow.show(activity, view, optionView);
    }

    @Override
    public final void setDismissListener(PopupWindow.OnDismissListener listener) {
        this.dismissListener = listener;
    }
}
