/*
 * Runnable posted by ScrollChecker when the scroll is past a row boundary by a nonzero amount of
 * at most half a row. It scrolls back by that remainder to the boundary, sets selectedIndex to
 * divided plus padding, and reports the item to the listener.
 */
package com.nd.meltelix.view.wheelview;

/**
 * 自动向后滚动到最近的位置任务的实现
 */
final class SnapBackTask implements Runnable {

    /** 所属的滚动监听器 */
    private ScrollChecker checker;
    /** 自动回滚的位置 */
    private final int position;
    /** 选中的索引项 */
    private final int index;

    /**
     * 构造器
     *
     * @param scrollChecker 所属的滚动监听器
     * @param remainder 自动回滚的位置
     * @param divided 选中的索引项
     */
    //CHECKSTYLE:OFF
    SnapBackTask(ScrollChecker scrollChecker, int remainder, int divided) {
        checker = scrollChecker;
        position = remainder;
        index = divided;
    }

    /**
     * 运行入口
     */
    @Override
    public final void run() {
        checker.wheel.smoothScrollTo(0, checker.wheel.lastScrollY - position);
        // Padding is added because items holds padding blank entries before the real ones.
        checker.wheel.selectedIndex = index + checker.wheel.padding;

        // 手动触发选择事件
        if (checker.wheel.listener != null)
            checker.wheel.listener.onItemSelected(checker.wheel,
                    checker.wheel.items.get(checker.wheel.selectedIndex));
    }
    //CHECKSTYLE:ON
}
