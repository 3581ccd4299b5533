/*
 * Full-screen popup that hosts a SelectPictureView. The view's dismiss callback closes this
 * window. The picture limit starts at 1 and setMaxPictures passes any new value on to the view,
 * which applies its own mapping for negative values.
 */
package com.nd.meltelix.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.nd.meltelix.R;

/**
 * 图片选择器。
 */
public final class SelectPicturePopup extends PopupWindow {

    private SelectPictureView picker;

    /**
     * 构造函数
     */
    public SelectPicturePopup(Context context) {
        super(context);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        picker = new SelectPictureView(context, new OnDismissListener() {
            @Override
            public void onDismiss() {
                dismiss();
            }
        });
        // This replaces the view's default of 9; a later setMaxPictures call replaces it again.
        picker.setMaxPictures(1); // 只能选一张图片
        setContentView(picker);

        setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.translucent_clr)));
        // A focusable popup receives key events while shown, such as back, and is drawn over the
        // translucent background set above.
        setFocusable(true);
        setAnimationStyle(R.style.anim_bottom);
    }

    /**
     * 最多可选择的图片数量
     * <p>
     * 小于0时使用默认值9；
     * </p>
     * <p>
     * 大于等于0时使用指定的数量；
     * </p>
     */
    public void setMaxPictures(int max) {
        picker.setMaxPictures(max);
    }
}
