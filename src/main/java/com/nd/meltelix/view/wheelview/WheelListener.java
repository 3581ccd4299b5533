package com.nd.meltelix.view.wheelview;

import android.view.View;
import android.widget.TextView;

import java.util.List;

/**
 * <h2>滚轮事件监听器</h2>
 */
public interface WheelListener {

    /**
     * 选择项改变了
     */
    void onSelectionChanged();

    /**
     * 选择了某项后回调
     *
     * @param wheelView 选中的轮视图
     * @param string 选中项的文本
     */
    void onItemSelected(View wheelView, String string);

    /**
     * 处理滚轮滚动项的回调
     *
     * @param textView 滚动的TextView
     * @param selectedViews 选中的滚轮视图
     */
    void decorateItem(TextView textView, WheelView... selectedViews);

    /**
     * 确认是否可以选择滚轮视图
     *
     * @param selectedViews 选中的滚轮视图
     * @return 是否可以选择滚轮视图
     */
    boolean canSelect(WheelView... selectedViews);

    /**
     * 获取滚轮项内可见项数量
     *
     * @return 滚轮项内可见项数量
     */
    int getVisibleCount();

    /**
     * 获取所有项的文本
     *
     * @return 所有项的文本
     */
    List<String> getItems();
}
