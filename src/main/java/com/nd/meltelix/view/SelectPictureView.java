/*
 * Picture-source chooser with four tap areas: take a photo, pick from the album limited to
 * maxPictures, cancel, and the surrounding area. Each tap ends by calling dismissPopup, which
 * invokes the OnDismissListener supplied by the host so it can close its window. maxPictures is
 * read when the album is tapped, so a setMaxPictures call after construction still applies.
 */
package com.nd.meltelix.view;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.nd.meltelix.R;
import com.nd.meltelix.util.PhotoUtil;

/**
 * 图片选择器
 */
public final class SelectPictureView extends RelativeLayout {

    /**
     * Package-visible limit with a default of 9, passed to PhotoUtil.startPick on each album tap.
     */
    int maxPictures = 9;

    /**
     * 构造
     */
    public SelectPictureView(final Context context, final PopupWindow.OnDismissListener listener) {
        super(context);

        View view = LayoutInflater.from(context).inflate(R.layout.view_select_picture, this, true);
        // 拍照
        view.findViewById(R.id.take_pictures_immediately).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null is cast to Fragment to pick the PhotoUtil.startCapture overload that
                // takes a Fragment; the capture starts before the popup is dismissed.
                PhotoUtil.startCapture(context, (Fragment) null);
                dismissPopup(listener);
            }
        });
        // 本地相册
        view.findViewById(R.id.choose_from_album).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current maxPictures value is read at tap time, so the limit applied is the
                // latest one set.
                PhotoUtil.startPick(context, null, maxPictures);
                dismissPopup(listener);
            }
        });
        // 取消
        view.findViewById(R.id.cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopup(listener);
            }
        });
        // 点击其它关闭
        view.findViewById(R.id.other).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopup(listener);
            }
        });
    }

    /**
     * 关闭窗口
     */
    static private void dismissPopup(PopupWindow.OnDismissListener listener) {
        // With a null listener the taps still launch capture or pick but nothing is closed.
        if (listener != null) {
            listener.onDismiss();
        }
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
        // Examples: -5 becomes 9, 0 stays 0, 4 stays 4; only negative values fall back to the
        // default.
        if (max < 0) {
            this.maxPictures = 9;
        } else if (max == 0) {
            this.maxPictures = 0;
        } else {
            this.maxPictures = max;
        }
    }
}
