/*
 * Runnable posted by WheelView.scrollToIndex. It styles the child at wheel.selectedIndex as
 * selected (dark, 20sp), then scrolls smoothly to the requested row.
 */
package com.nd.meltelix.view.wheelview;

import android.graphics.Color;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * 选择项目任务的实现
 */
final class SelectItemTask implements Runnable {

    /** 滚轮数据定义 */
    private WheelView wheel;
    /** 选择的索引值 */
    private final int index;

    /**
     * 构造器
     *
     * @param wheelView 滚轮视图
     * @param itemIndex 选择的索引值
     */
    //CHECKSTYLE:OFF
    SelectItemTask(WheelView wheelView, int itemIndex) {
        wheel = wheelView;
        index = itemIndex;
    }
    //CHECKSTYLE:ON

    /**
     * 选择项目
     */
    @Override
    public final void run() {

        // 高亮当前选中项
        TextView textView = (TextView) wheel.container.getChildAt(wheel.selectedIndex);
        textView.setTextColor(Color.parseColor("#575757"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);

        // Scrolling to index * itemHeight puts padded row index + padding, which is the caller's
        // item index, in the center row.
        wheel.smoothScrollTo(0, index * wheel.itemHeight);
    }
}
