/*
 * Runnable posted by ScrollChecker when more than half a row has scrolled past a boundary. It
 * scrolls forward to the next boundary, selects the row after divided, and reports that item to
 * the listener.
 */
package com.nd.meltelix.view.wheelview;

/**
 * 自动向前滚动到最近位置任务的实现
 */
final class SnapForwardTask implements Runnable {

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
    SnapForwardTask(ScrollChecker scrollChecker, int remainder, int divided) {
        checker = scrollChecker;
        position = remainder;
        index = divided;
    }
    //CHECKSTYLE:ON

    /**
     * 运行入口
     */
    @Override
    public final void run() {

        // 自动滚动到最近的一个整数位置
        checker.wheel.smoothScrollTo(0, checker.wheel.lastScrollY - position
                + checker.wheel.itemHeight);
        // For example, with itemHeight 40 and lastScrollY 150, remainder is 30 and divided is 3,
        // so the scroll target is 160 and selectedIndex is 3 + 2 + 1 = 6.
        checker.wheel.selectedIndex = index + checker.wheel.padding + 1;

        // 手动触发选择事件
        if (checker.wheel.listener != null)
            checker.wheel.listener.onItemSelected(checker.wheel,
                    checker.wheel.items.get(checker.wheel.selectedIndex));
    }
}
