/*
 * Vertical picker built on ScrollView. setItems pads the list with blank strings and adds one
 * TextView per entry to a LinearLayout sized to show 2*padding+1 rows. Scroll changes restyle the
 * rows. A touch release starts ScrollChecker, which snaps to a whole row and reports the item to
 * the WheelListener. The background is replaced by a DividerDrawable marking the center row.
 * selectedIndex counts positions in the padded list.
 */
package com.nd.meltelix.view.wheelview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.nd.meltelix.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * <h2>滚轮视图</h2>
 */
public class WheelView extends ScrollView {

    /** 日志的TAG */
    private static final String TAG = WheelView.class.getSimpleName();
    /** 默认的滚动延时 */
    int scrollDelay = 50;
    /** 滚轮中心项在总体中的位置 */
    int padding = 2;
    /** 滚轮内每一项的高度 */
    int itemHeight = 0;
    /** 滚轮可见的每一项的数量 */
    private int visibleCount;
    /** 分割线的高度位置 */
    int[] dividerYs;
    /** 所有滚动项的容器 */
    LinearLayout container;
    /** 所有滚动项的文本 */
    List<String> items;
    /** 上下文环境 */
    private Context context;
    /** 构成2条分割线的画笔 */
    Paint dividerPaint;
    /** 视图宽度 */
    int viewWidth;
    /** 当前滚动坐标 */
    int lastScrollY;
    /** 滚动监听器 */
    WheelListener listener;
    /** 定时检测滚动并纠正的任务 */
    Runnable scrollChecker;
    /** 存储当前滚轮选中项的索引 */
    int selectedIndex = padding;

    /**
     * 构造器
     *
     * @param context 上下文
     */
    public WheelView(Context context) {
        super(context);
        init(context);
    }

    /**
     * 构造器
     *
     * @param context 上下文
     * @param attrs 属性对象
     */
    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * 构造器
     *
     * @param context 上下文
     * @param attrs 属性对象
     * @param defStyle 控件样式
     */
    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * 初始化
     *
     * @param context 上下文
     */
    private void init(Context context) {
        this.context = context;
        this.setVerticalScrollBarEnabled(false);

        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        addView(container);
        container.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));

        // A single ScrollChecker is reused: onTouchEvent posts it, and it reposts itself while
        // scrolling continues.
        scrollChecker = new ScrollChecker(this);
    }

    /**
     * 更新滚轮中所有项的样式
     *
     * @param currentY 当前位置
     */
    private void updateItemStyles(int currentY) {
        // 计算当前的索引
        int selectedIndex = currentY / itemHeight + padding;
        // An offset of 0 keeps count + padding, more than half a row rounds up, and up to half
        // keeps the initial value, which also equals count + padding. For example, with itemHeight
        // 40 and currentY 70, count is 1 and offset 30 > 20, so selectedIndex is 4.
        int offset = currentY % itemHeight;
        int count = currentY / itemHeight;

        // 判断滚动的偏移量决定了现在该显示哪一项被选中
        if (offset == 0)
            selectedIndex = count + padding;
        else if (offset > itemHeight / 2)
            selectedIndex = count + padding + 1;

        // 遍历各项更新样式
        int childSize = container.getChildCount();
        this.selectedIndex = selectedIndex;
        for (int i = 0; i < childSize; i++) {
            TextView textView = (TextView) container.getChildAt(i);
            if (textView == null)
                break;
            if (selectedIndex == i) {
                textView.setTextColor(Color.parseColor("#575757"));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);

                // 处理滚动事件
                if (listener != null) {
                    items.get(selectedIndex);
                    // onSelectionChanged fires on every restyle pass that finds the selected row,
                    // even when that row has not changed.
                    listener.onSelectionChanged();
                }
            } else {
                // All other rows, including the blank padding rows, get the lighter 18sp style.
                textView.setTextColor(Color.parseColor("#c1c1c1"));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            }
        }
    }

    /**
     * 创建所有可见项
     */
    private void buildItems() {

        // With padding 2, five rows show: two above the center row and two below it.
        visibleCount = (padding << 1) + 1;

        for (final String item : items) {
            // 创建要更新样式的项
            TextView textView = new TextView(context);
            // Each row gets a 40dp height, and the measured height of the first row becomes
            // itemHeight for all rows.
            LayoutParams itemParams = new LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    (int) ViewUtil.dpToPx(getResources(), 40));
            textView.setLayoutParams(itemParams);
            textView.setSingleLine(true);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            textView.setText(item);
            textView.setGravity(Gravity.CENTER);

            // 设置外部容器
            if (itemHeight == 0) {
                // Only the first row ever built is measured, because itemHeight is never reset,
                // including across later setItems calls.
                ViewUtil.measureView(textView);
                itemHeight = textView.getMeasuredHeight();
                container.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, itemHeight
                        * visibleCount));
                // The cast requires the wheel to already have LinearLayout layout params; the
                // wheel's height is then fixed to visibleCount rows.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) getLayoutParams();
                setLayoutParams(new LinearLayout.LayoutParams(layoutParams.width, itemHeight
                        * visibleCount));
            }

            // 将目标项添加到容器中
            container.addView(textView);
        }

        // 更新样式
        updateItemStyles(0);
    }

    /**
     * 获取选中项
     *
     * @return 选中项
     */
    public final String getSelectedItem() {
        return items.get(selectedIndex);
    }

    /**
     * 滚动到指定项
     *
     * @param index 项索引
     */
    public final void scrollToIndex(final int index) {
        // selectedIndex is set at once, so getSelectedIndex returns index before the posted scroll
        // runs on the UI thread.
        selectedIndex = index + padding;
        post(new SelectItemTask(this, index));
    }

    /**
     * 设置监听器
     *
     * @param listener 监听器
     */
    public final void setListener(WheelListener listener) {
        this.listener = listener;
    }

    /**
     * 设置数据
     *
     * @param items 数据
     */
    public final void setItems(List<String> items) {
        // 添加所有项
        if (this.items == null)
            this.items = new ArrayList<String>();
        // The elements are copied into the wheel's own list, so later changes to the caller's list
        // do not reach the rows.
        this.items.clear();
        this.items.addAll(items);

        // 前后全补空字符串，便于后续处理
        container.removeAllViews();
        // For padding 2, ["a","b"] becomes ["","","a","b","",""], which lets the first and last
        // real items reach the center row.
        for (int i = 0; i < padding; i++) {
            this.items.add(0, "");
            this.items.add("");
        }

        // 构建所有项
        buildItems();
    }

    /**
     * 获取选中的索引
     *
     * @return 选中的索引
     */
    public final int getSelectedIndex() {
        // Converts back to the caller's indexing; for example, selectedIndex 2 gives 0, the first
        // real item.
        return selectedIndex - padding;
    }

    /**
     * 容器快速滚动
     *
     * @param velocityY 滚动速度
     */
    @Override
    public void fling(int velocityY) {
        // Fling velocity is cut to a third, so a flick travels less distance.
        super.fling(velocityY / 3);
    }

    // /////////////////////////////////////////////// 视图及事件处理 ////////////////////////////////////////////////

    /**
     * 滚动改变引起的回调
     *
     * @param l 目标左坐标
     * @param t 目标顶部坐标
     * @param oldl 旧左坐标
     * @param oldt 旧顶部坐标
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        // 更新样式
        updateItemStyles(t);
    }

    /**
     * 尺寸改变引起的回调
     *
     * @param w 宽度
     * @param h 高度
     * @param oldw 旧宽度
     * @param oldh 旧高度
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The width is stored before the background is reset, so the override below skips
        // measuring and DividerDrawable draws lines across the new width.
        viewWidth = w;

        // 重新设置绘制分割线的背景
        setBackgroundDrawable(null);
    }

    /**
     * 触摸屏幕引起的回调
     *
     * @param ev 触摸事件
     * @return 是否处理了事件
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // On finger lift the scroll position is recorded, and ScrollChecker compares against it
        // after scrollDelay to see whether the wheel is still moving.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            // 停止时的位置
            lastScrollY = getScrollY();
            // 稍后检查滚动是否已停止
            postDelayed(scrollChecker, scrollDelay);
        }
        return super.onTouchEvent(ev);
    }

    /**
     * 设置背景
     *
     * @param d 背景资源
     */
    @Override
    public void setBackgroundDrawable(Drawable d) {
        // A viewWidth of 0 means no size change has happened yet, so the view is measured to get a
        // width for the divider lines.
        if (viewWidth == 0) {
            ViewUtil.measureView(this);
            viewWidth = getMeasuredWidth();
        }
        if (dividerPaint == null) {
            dividerPaint = new Paint();
            dividerPaint.setColor(Color.parseColor("#10d9c9"));
            dividerPaint.setStrokeWidth(ViewUtil.dpToPx(getResources(), 1));
        }

        // The argument is ignored: any background set through this method becomes the divider
        // drawable.
        super.setBackgroundDrawable(new DividerDrawable(this));
    }
}
