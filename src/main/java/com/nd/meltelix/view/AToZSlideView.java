/*
 * Turns a vertical drag into a chosen index letter. The view splits its height into 27 equal rows,
 * "#" then A to Z, and reports the row under the finger to a TextResultCallback.
 * dispatchTouchEvent maps each event's y to a row, updates selectedIndex and touching, then calls
 * invalidate; onDraw paints the highlighted letter and, while a finger is down, a tinted
 * background.
 */
package com.nd.meltelix.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 首字母筛选面板-View
 */
public class AToZSlideView extends View {
	/** 需要筛选的字母，#表示其他 */
	private static String[] letters = { "#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O",
	        "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z" };
	/** 当前选择的indexValue */
	private int selectedIndex = -1;
	/** 绘图工具类 */
	private Paint paint = new Paint();
	/** 结果回调接口 */
	private TextResultCallback listener;
	/** 是否正在触摸 */
	private boolean touching = false;
	
	public AToZSlideView(Context context) {
	    super(context);
    }

	public AToZSlideView(Context context, AttributeSet attrs) {
	    super(context, attrs);
    }

	public AToZSlideView(Context context, AttributeSet attrs, int defStyle) {
	    super(context, attrs, defStyle);
    }
	
	public final void setListener(TextResultCallback listener) {
		this.listener = listener;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		int action = event.getAction();
		float y = event.getY();
		int oldIndex = selectedIndex;
		TextResultCallback listener = this.listener;
		// Row = y / height * 27, truncated toward zero. With height 540 and y 110, 110/540*27 =
		// 5.5 gives 5, "E". A y of -5 gives -0.25, truncated to 0, so a touch just above the top
		// selects "#". A y at or past the height gives 27 or more and is dropped by the range
		// check.
		int index = (int) (y / getHeight() * letters.length);
		
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			touching = true;
			// Comparing with the previous row fires the callback once per row entered. With no
			// listener, nothing is selected or highlighted.
			if (oldIndex != index && null != listener) {
				if (index >= 0 && index < letters.length) {
					listener.onResult(letters[index]);
					selectedIndex = index;
					invalidate();
				}
			}
			break;
			
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			touching = false;
			// Resetting to -1 lets the next touch on the same letter report it again.
			selectedIndex = -1;
			invalidate();
			break;
			
		case MotionEvent.ACTION_MOVE:
			if (oldIndex != index && null != listener) {
				if (index >= 0 && index < letters.length) {
					listener.onResult(letters[index]);
					selectedIndex = index;
					invalidate();
				}
			}
			break;
		}
		
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);	
		if (touching) {
			canvas.drawColor(Color.parseColor("#40000000"));
		}
		
		int height = getHeight();
		int width = getWidth();
		// Integer division: a height of 540 gives 20 px rows, and letter i's baseline sits at 20 *
		// (i + 1), the bottom of its row.
		int singleHeight = height / letters.length;
		
		for (int i = 0; i < letters.length; i++) {
			paint.setColor(Color.BLACK);
			paint.setTypeface(Typeface.DEFAULT_BOLD);
			paint.setAntiAlias(true);
			paint.setTextSize(20);
			
			if (i == selectedIndex) {
				paint.setColor(Color.parseColor("#3399ff"));
				paint.setFakeBoldText(true);
			}
			
			float xPos = width / 2 - paint.measureText(letters[i]) / 2;
			float yPos = singleHeight * i + singleHeight;
			canvas.drawText(letters[i], xPos, yPos, paint);
			// reset drops the highlight color and fake bold, so the next letter starts from the
			// plain settings at the top of the loop.
			paint.reset();
		}
	};
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return super.onTouchEvent(event);
	}
}
