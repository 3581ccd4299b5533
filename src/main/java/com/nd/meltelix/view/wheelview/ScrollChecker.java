/*
 * Polls a WheelView after a touch release until its scroll position stops changing, reposting
 * itself every scrollDelay ms. Once the wheel is still, it settles on a whole row. An exact row
 * boundary selects directly; otherwise SnapForwardTask is posted if more than half a row is past
 * the boundary, and SnapBackTask if not.
 */
package com.nd.meltelix.view.wheelview;

/**
 * 滚轮滚动监听辅助类
 */
final class ScrollChecker implements Runnable {
    /**
     * 滚轮数据定义
     */
    final WheelView wheel;

    /**
     * 构造器
     *
     * @param wheelView 滚轮视图
     */
    ScrollChecker(WheelView wheelView) {
        wheel = wheelView;
    }

    /**
     * 运行入口
     */
    @Override
    public final void run() {

        // 当前的位置
        int newScrollY = wheel.getScrollY();

        // 如果依然在滚动，稍后继续检查
        if (wheel.lastScrollY - newScrollY != 0) {
            // 记录当前的位置
            wheel.lastScrollY = wheel.getScrollY();

            // 稍后继续检查
            wheel.postDelayed(wheel.scrollChecker, wheel.scrollDelay);
            return;
        }

        // 进行上下修正，停在一个整数位置
        int remainder = wheel.lastScrollY % wheel.itemHeight;
        int divided = wheel.lastScrollY / wheel.itemHeight;
        if (remainder == 0) {
            // 修正到正确位置
            wheel.selectedIndex = divided + wheel.padding;

            // 手动触发选择事件
            if (wheel.listener != null)
                wheel.listener.onItemSelected(wheel, wheel.items.get(wheel.selectedIndex));
        } else if (remainder > wheel.itemHeight / 2)
            wheel.post(new SnapForwardTask(this, remainder, divided));
        else
            wheel.post(new SnapBackTask(this, remainder, divided));
    }
}
