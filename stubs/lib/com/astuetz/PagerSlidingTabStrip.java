// Stands in for the PagerSlidingTabStrip fork: one tab per pager page, titled from getPageTitle, with an indicator under the current tab.
package com.astuetz;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.readystatesoftware.viewbadger.a_2;

import java.util.ArrayList;
import java.util.List;

public class PagerSlidingTabStrip extends HorizontalScrollView {
    /** Delegate page listener. */
    public ViewPager.OnPageChangeListener a;
    /** Tab click listener. */
    public d b;

    private final LinearLayout tabsContainer;
    private final List<View> tabs = new ArrayList<View>();
    private final Paint indicatorPaint = new Paint();
    private final int indicatorHeight;
    private ViewPager pager;
    private int currentPosition;
    private float currentOffset;
    private int textSize;
    private int selectedTextSize;

    /**
     * XML attributes are not read here, so indicator colour, indicator height and text size start
     * fixed; the public PagerSlidingTabStrip takes them from its styled attributes.
     */
    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
        textSize = selectedTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
        indicatorPaint.setColor(0xFF45B035);
    }

    public void setViewPager(ViewPager viewPager) {
        pager = viewPager;
        pager.setOnPageChangeListener(new PageListener());
        currentPosition = pager.getCurrentItem();
        currentOffset = 0f;
        tabsContainer.removeAllViews();
        tabs.clear();
        // A pager with no adapter fails here with a NullPointerException; the public library
        // checks for this and throws IllegalStateException.
        int count = pager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            a_2 tab = new a_2(getContext());
            CharSequence title = pager.getAdapter().getPageTitle(i);
            tab.a().setText(title == null ? "" : title);
            tab.setOnClickListener(new TabClick(i));
            tabs.add(tab);
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        updateTabs();
    }

    /** Same as {@link #setViewPager(ViewPager)}. */
    public void a(ViewPager viewPager) {
        setViewPager(viewPager);
    }

    /** Text sizes in pixels of the other tabs and of the current tab. */
    public void a(int normalPx, int selectedPx) {
        textSize = normalPx;
        selectedTextSize = selectedPx;
        updateTabs();
    }

    /** The tab views. */
    public List<View> a() {
        return tabs;
    }

    private void updateTabs() {
        int selected = pager == null ? -1 : pager.getCurrentItem();
        for (int i = 0; i < tabs.size(); i++) {
            a_2 tab = (a_2) tabs.get(i);
            tab.setSelected(i == selected);
            tab.a().setTextSize(TypedValue.COMPLEX_UNIT_PX, i == selected ? selectedTextSize : textSize);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (tabsContainer.getChildCount() == 0 || currentPosition >= tabsContainer.getChildCount()) {
            return;
        }
        View tab = tabsContainer.getChildAt(currentPosition);
        float left = tab.getLeft();
        float right = tab.getRight();
        if (currentOffset > 0f && currentPosition < tabsContainer.getChildCount() - 1) {
            View next = tabsContainer.getChildAt(currentPosition + 1);
            left += (next.getLeft() - left) * currentOffset;
            right += (next.getRight() - right) * currentOffset;
        }
        int height = getHeight();
        canvas.drawRect(left, height - indicatorHeight, right, height, indicatorPaint);
    }

    private final class TabClick implements OnClickListener {
        private final int position;

        TabClick(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            if (b != null) {
                b.a(position);
            }
            pager.setCurrentItem(position);
        }
    }

    private final class PageListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            currentPosition = position;
            currentOffset = positionOffset;
            if (position < tabsContainer.getChildCount()) {
                View tab = tabsContainer.getChildAt(position);
                smoothScrollTo(tab.getLeft() + (int) (tab.getWidth() * positionOffset) - (getWidth() - tab.getWidth()) / 2, 0);
            }
            invalidate();
            if (a != null) {
                a.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            updateTabs();
            if (a != null) {
                a.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                currentPosition = pager.getCurrentItem();
                currentOffset = 0f;
                invalidate();
            }
            if (a != null) {
                a.onPageScrollStateChanged(state);
            }
        }
    }
}
