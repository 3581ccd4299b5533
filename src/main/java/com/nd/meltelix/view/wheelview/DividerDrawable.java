/*
 * Background drawable that draws the two horizontal divider lines of a WheelView across viewWidth
 * with the wheel's dividerPaint. The line positions are computed on the first draw, cached in
 * wheel.dividerYs and not recomputed, so they keep the itemHeight known at that time. Alpha and
 * color filter are ignored.
 */
package com.nd.meltelix.view.wheelview;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * 滚轮分割线定义
 */
final class DividerDrawable extends Drawable {

    private WheelView wheel;

    /**
     * 构造器
     *
     * @param wheelView 滚轮数据
     */
    DividerDrawable(WheelView wheelView) {
        wheel = wheelView;
    }

    /**
     * 绘制分割线
     *
     * @param canvas 画布
     */
    @Override
    public final void draw(Canvas canvas) {
        // 初始化分割线的位置
        if (wheel.dividerYs == null) {
            wheel.dividerYs = new int[2];
            // With itemHeight 40 and padding 2, the lines sit at y 80 and 120 and bracket row 2,
            // the middle of the five visible rows.
            wheel.dividerYs[0] = wheel.itemHeight * wheel.padding;
            wheel.dividerYs[1] = wheel.itemHeight * (wheel.padding + 1);
        }

        // 画上下分割线
        int[] dividerYs = wheel.dividerYs;
        canvas.drawLine(0, dividerYs[0], wheel.viewWidth, dividerYs[0], wheel.dividerPaint);
        canvas.drawLine(0, dividerYs[1], wheel.viewWidth, dividerYs[1], wheel.dividerPaint);
    }

    /**
     * 设置Alpha通道
     *
     * @param alpha Alpha通道
     */
    @Override
    public final void setAlpha(int alpha) {
    }

    /**
     * 设置滤色器
     *
     * @param cf 滤色器
     */
    @Override
    public final void setColorFilter(ColorFilter cf) {
    }

    /**
     * 获取不透明度
     *
     * @return 不透明度
     */
    @Override
    public final int getOpacity() {
        return PixelFormat.UNKNOWN;
    }
}
