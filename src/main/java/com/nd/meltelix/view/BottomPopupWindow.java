/*
 * Shows a caller-supplied view in a full-screen, focusable popup that is anchored to the bottom of
 * a parent view, with a translucent background and the anim_bottom animation. The static show
 * methods each build a new window, set its background color and display it in one call. The window
 * is closed in two ways. A click on the content view itself closes it, and a content view that
 * implements DismissListenerHolder receives this window as its listener, so its own buttons can
 * close it.
 */
package com.nd.meltelix.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.nd.meltelix.R;

public final class BottomPopupWindow extends PopupWindow implements PopupWindow.OnDismissListener {

    private BottomPopupWindow(Context context, View view) {
        this(context, view, R.color.translucent_clr);
    }

    /**
     * Width and height both match the parent, so the popup fills the window and its background
     * drawable shows around the content.
     */
    private BottomPopupWindow(Context context, View view, int colorResId) {
        super(context);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        setContentView(view);
        if (view instanceof DismissListenerHolder) {
            ((DismissListenerHolder) view).setDismissListener(this);
        }
        view.setOnClickListener(new PopupDismissClickListener(this));

        this.setBackgroundColorRes(R.color.translucent_clr);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.anim_bottom);
    }

    private void setBackgroundColorRes(int colorResId) {
        ColorDrawable d = new ColorDrawable(getContentView().getResources().getColor(colorResId));
        this.setBackgroundDrawable(d);
    }

    /**
     * The color set here replaces the one set in the constructor, because setBackgroundColorRes
     * installs a new drawable each time.
     */
    public static void show(Context context, View parent, View view) {
        BottomPopupWindow popupWindow = new BottomPopupWindow(context, view);
        popupWindow.setBackgroundColorRes(R.color.translucent_clr);
        popupWindow.showAtBottom(parent);
    }

    private void showAtBottom(View parent) {
        showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Works the same as show, but uses the translucent_clr_2 color for the background.
     */
    public static void showWithAltBackground(Context context, View parent, View view) {
        BottomPopupWindow popupWindow = new BottomPopupWindow(context, view);
        popupWindow.setBackgroundColorRes(R.color.translucent_clr_2);
        popupWindow.showAtBottom(parent);
    }

    @Override
    public final void onDismiss() {
        dismiss();
    }
}
