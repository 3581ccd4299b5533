/*
 * Turns a ViewPager into a carousel that advances one page at a time on a timer. A Handler message
 * with what 0 drives the loop: each delivery moves one page and re-posts itself after intervalMs.
 * initScroller swaps ViewPager's private scroller for a ScaleScroller by reflection, and
 * startAutoScroll reads that scroller's duration. Touch handling pauses the loop on press and
 * resumes it on release.
 */
package com.nd.meltelix.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Interpolator;

import java.lang.reflect.Field;

/**
 * 自动滚动的ViewPager
 */
public class AutoScrollViewPager extends ViewPager {
	/** 定时循环切换的时间，单位ms */
	long intervalMs = 1500;
	/** 滚动方向，0表示切到上一页，其他表示切到下一页 */
	private int direction = 1;
	/** 是否循环滚动 */
	private boolean loop = true;
	/** 触碰时暂停滚动 */
	private boolean stopOnTouch = true;
	/** 页偏移，未使用 */
	private int pageOffset = 0;
	/** 是否需要平滑滚动 */
	private boolean smoothScroll = true;
	/** 滚动时长的除数 */
	double speedDivisor = 1.0;
	/** 滚动时长的乘数 */
	double speedMultiplier = 1.0;
	/** 是否在滚动 */
	private boolean running = false;
	/** 是否在触控暂停 */
	private boolean pausedByTouch = false;
	/** 处理滚动的Handler */
	private Handler handler;
	/** x坐标，未使用 */
	private float downX = 0;
	/** y坐标，未使用 */
	private float downY = 0;
	/** 自定义Scroller */
	ScaleScroller scroller = null;
	
	/**
	 * 延迟后发送轮播消息，之前未处理的消息会被移除
	 * @param delayMs 延迟时间ms
	 */
	final void postScrollDelayed(long delayMs) {
		// Removing the pending message first keeps only one queued, so calling start twice does
		// not double the rate.
		handler.removeMessages(0);
		handler.sendEmptyMessageDelayed(0, delayMs);
	}
	
	/**
	 * 处理轮播消息的Handler
	 */
	// CHECKSTYLE:OFF
	private class AutoScrollHandler extends Handler {
		/**
		 * 处理message
		 * @param msg Message
		 */
		@Override
		public void handleMessage(Message msg) {
			scrollToNextPage();
			postScrollDelayed(intervalMs);
		}
	}
	// CHECKSTYLE:ON
	
	/**
	 * 构造器
	 * @param context Context
	 */
	public AutoScrollViewPager(Context context) {
		super(context);
		initScroller();
	}

	/**
	 * 构造器
	 * @param context Context
	 * @param attrs AttributeSet
	 */
	public AutoScrollViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		initScroller();
	}
	
	/**
	 * 初始化滚动器
	 */
	@SuppressWarnings("rawtypes")
	private void initScroller() {
		handler = new AutoScrollHandler();
		
		try {
			Class viewpager = ViewPager.class;
			Field scroller = viewpager.getDeclaredField("mScroller");
			scroller.setAccessible(true);
			
			Field interpolator = viewpager.getDeclaredField("sInterpolator");
			interpolator.setAccessible(true);
			// Reuses ViewPager's own interpolator, so only the scroller is replaced. If reflection
			// fails, the exception is printed and scroller stays null, while startAutoScroll needs
			// it non-null.
			this.scroller = new ScaleScroller(getContext(), (Interpolator) interpolator.get(null));
			scroller.set(this, this.scroller);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 开启自动轮播
	 */
	public final void startAutoScroll() {
		running = true;
		// The first delay adds one page-change duration to the interval. With intervalMs 1500, a
		// duration of 600 and both factors 1.0, the first move comes after 2100 ms.
		postScrollDelayed((long) (intervalMs + scroller.getDuration() / speedDivisor * speedMultiplier));
	}

	/**
	 * 设置滚动的间隔，固定为3000毫秒
	 * @param interval 未使用
	 */
	public final void setInterval(long interval) {
		intervalMs = 3000;
	}
	
	/**
	 * 停止自动轮播
	 */
	public final void stopAutoScroll() {
		running = false;
		handler.removeMessages(0);
	}

	/**
	 * 滚动到下一页
	 */
	public final void scrollToNextPage() {
		PagerAdapter adapter = this.getAdapter();
		if (null == adapter) {
			return;
		}
		
		int count = adapter.getCount();
		int index = this.getCurrentItem();
		// With zero or one page there is nothing to move to.
		if (count <= 1) {
			return;
		}
		
		// Direction 0 steps back; any other value steps forward. With 3 pages, forward from page 2
		// gives 3, which equals count and wraps to 0 only when loop is set. Otherwise the pager
		// stays on the last page.
		index = direction == 0 ? index - 1 : index + 1;
		if (index < 0) {
			if (loop) {
				setCurrentItem(count - 1, smoothScroll);
			}
		} else if (index == count) {
			if (loop) {
				setCurrentItem(0, smoothScroll);
			}
		} else {
			setCurrentItem(index, true);
		}
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		int action = MotionEventCompat.getActionMasked(ev);
		
		if (stopOnTouch) {
			// A press pauses only a running carousel and records that it did, so the release
			// restarts only what the touch stopped.
			if (action == MotionEvent.ACTION_DOWN && running) {
				pausedByTouch = true;
				stopAutoScroll();
			} else if (ev.getAction() == MotionEvent.ACTION_UP && pausedByTouch) {
				pausedByTouch = false;
				startAutoScroll();
			}
		}
		
		// Requested on every event so that parents, such as a scrolling container, do not take the
		// swipe away from the pager.
		getParent().requestDisallowInterceptTouchEvent(true);
		return super.dispatchTouchEvent(ev);
	}
}
