/*
 * Draws a circular progress ring with a thumb bitmap and turns touches near the ring into a
 * progress value. onMeasure derives the centre, radii and arc bounds from the shorter side of the
 * view. onTouchEvent passes each point to handleTouchPoint, which moves the thumb and turns the
 * touch angle into a sweep through setAngleProgress. onDraw then paints the background, the wedge,
 * the inner cover and the thumb from that shared state. setProgress works in the other direction,
 * from a value to an angle, and all geometry is valid only after the first measure pass.
 */
package com.nd.meltelix.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.nd.meltelix.R;

public class CircularSeekBar extends View {

	private int strokeWidth = 5;
	/**
	 * Extra distance in pixels allowed inside and outside the ring when deciding whether a touch
	 * grabs it.
	 */
	private float touchSlop = 100;
	private int max = 100;
	private int progress;
	private boolean touched = false;
	private Context context;
	private Paint progressPaint, trackPaint, backgroundPaint;

	private float outerRadius, innerRadius;
	private int viewWidth, viewHeight;
	private float centerX, centerY;
	private float arcLeft, arcRight, arcTop, arcBottom;
	private float thumbCenterX, thumbCenterY;
	private float thumbLeft, thumbTop;
	private float thumbDefaultX, thumbDefaultY;
	private RectF arcBounds = new RectF();
	/**
	 * Angle passed to drawArc, where 0 is 3 o'clock and angles grow clockwise, so 270 starts the
	 * wedge at 12 o'clock.
	 */
	private int startAngle = 270;
	/**
	 * Wedge size in degrees; touches set it from 0 to 360 and progress is derived from it.
	 */
	private int sweepAngle = 0;

	private Bitmap normalThumb;
	private Bitmap pressedThumb;

	private boolean touchDisabled;
	private boolean thumbVisible = true;

	private CircularSeekBarListener listener = new SeekBarNoopListener(this);

	{
		// Runs before any constructor body, so all three paints exist before the thumbs load; the
		// stroke width used here is the default 5, and later setStrokeWidth calls do not reach
		// these paints.
		progressPaint = new Paint();
		trackPaint = new Paint();
		backgroundPaint = new Paint();
		progressPaint.setColor(Color.parseColor("#ff33b5e5"));
		trackPaint.setColor(Color.BLACK);
		backgroundPaint.setColor(Color.GRAY);
		progressPaint.setAntiAlias(true);
		trackPaint.setAntiAlias(true);
		backgroundPaint.setAntiAlias(true);
		progressPaint.setStrokeWidth(strokeWidth);
		trackPaint.setStrokeWidth(strokeWidth);
		backgroundPaint.setStrokeWidth(strokeWidth);
		// Fill style makes the arc drawn in onDraw a solid pie wedge rather than an outline.
		progressPaint.setStyle(Paint.Style.FILL);
		int[] colors = { Color.RED, Color.GREEN, Color.BLUE, 0xFF808080,
				0xFFC0C0C0 };
		touchDisabled = false;
	}

	/**
	 * Hides only the thumb bitmap; touches still move the progress.
	 */
	public final void disableTouchThumb() {
		thumbVisible = false;
	}

	public final void disableTouch(boolean disable) {
		touchDisabled = disable;
	}

	/**
	 * Read by onMeasure for the ring thickness and by handleTouchPoint, so a change shows only
	 * after the next measure pass.
	 */
	public final void setStrokeWidth(int width) {
		this.strokeWidth = width;
	}

	public final void setMax(int max) {
		this.max = max;
	}

	public final void setProgress(int progress) {
		if (this.progress != progress) {
			this.progress = progress;
			// Integer arithmetic truncates at each step: progress 1 of max 3 gives 100 / 3 = 33,
			// then 33 * 360 / 100 = 118 degrees; max must not be zero.
			this.setAngleProgress(this.progress * 100 / max * 360 / 100);
		}
	}

	public final void setStartAngle(int startAngle) {
		this.startAngle = startAngle;
	}

	public final void setCircleBackgroundColor(int color) {
		backgroundPaint.setColor(color);
	}

	public final void setTrackColor(int color) {
		trackPaint.setColor(color);
	}

	public final void setProgressColor(int color) {
		progressPaint.setColor(color);
	}

	public CircularSeekBar(Context context) {
		super(context);
		this.context = context;
		loadThumbBitmaps();
	}

	public CircularSeekBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		loadThumbBitmaps();
	}

	public CircularSeekBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		loadThumbBitmaps();
	}

	private void loadThumbBitmaps() {
		normalThumb = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.scrubber_control_normal_holo);
		pressedThumb = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.scrubber_control_pressed_holo);
	}

	// Moves the thumb onto the ring when the touch lies near it
	private void handleTouchPoint(float x, float y, boolean isUp) {
		// The touch counts only inside a band that reaches touchSlop past both ring edges, and
		// never on finger lift.
		float dist = (float) Math.sqrt(Math.pow((x - centerX), 2)
				+ Math.pow((y - centerY), 2));
		if (dist < (this.outerRadius + touchSlop)
				&& dist > (this.innerRadius - touchSlop) && !isUp) {
			this.touched = true;
			// Arguments are swapped and y is flipped so the angle runs clockwise from 12 o'clock:
			// a touch straight right of centre gives π/2, and subtracting π/2 below gives cos 0 =
			// 1, which puts the thumb on the right side of the ring.
			double radian = Math.atan2(x - centerX, centerY - y);
			// Thumb sits mid-stroke; strokeWidth / 2 is integer division, so 5 gives 2.
			thumbCenterX = (float) (centerX + (this.outerRadius - this.strokeWidth / 2)
					* Math.cos(radian - Math.PI / 2));
			thumbCenterY = (float) (centerY + (this.outerRadius - this.strokeWidth / 2)
					* Math.sin(radian - Math.PI / 2));
			// Adding 360 and taking the remainder maps the angle into 0 to 360, which matches the
			// default startAngle of 270 used by drawArc.
			float degree = (float) ((float) (Math.toDegrees(Math.atan2(x - centerX,
					centerY - y)) + 360) % 360.0);
			this.setAngleProgress(Math.round(degree < 0 ? (float) (degree + 2 * Math.PI)
					: degree));
			invalidate();
		} else {
			// A lift, or a touch outside the band, switches back to the normal thumb but leaves
			// progress unchanged.
			this.touched = false;
			invalidate();
		}
	}

	private void postRedraw() {
		// Queues the refresh task on the view's message queue instead of drawing at once.
		post(new SeekBarRefreshTask(this));
	}

	private void setAngleProgress(int angle) {
		this.sweepAngle = angle;
		// A 180 degree sweep with max 100 gives percent 50 and progress 50; progress is written
		// only when the rounded value differs.
		float percent = (sweepAngle / 360f) * 100;
		float value = (percent / 100) * max;
		Math.round(percent);
		int newProgress = Math.round(value);
		if (this.progress != newProgress) {
			this.progress = newProgress;
			CircularSeekBarListener progressListener = this.listener;
			int currentProgress = this.progress;
		}
		// Posted even when progress is unchanged, so a new sweep angle is still drawn.
		postRedraw();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Queues a redraw as soon as the view is attached.
		postRedraw();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Drawing order builds the ring: a full background disc, then a filled wedge across the
		// whole outer bounds, then an inner disc in the track colour that covers all of the wedge
		// except a rim strokeWidth wide.
		canvas.drawCircle(centerX, centerY, outerRadius, backgroundPaint);
		canvas.drawArc(arcBounds, startAngle, sweepAngle, true, progressPaint);
		canvas.drawCircle(centerX, centerY, this.innerRadius, trackPaint);
		if (thumbVisible) {
			int tw1 = normalThumb.getWidth();
			int tw2 = pressedThumb.getWidth();
			// Positions use the larger width and height of the two bitmaps, so swapping the
			// pressed and normal thumbs keeps the same top-left corner.
			tw1 = tw1 > tw2 ? tw1 : tw2;
			thumbLeft = thumbCenterX - tw1 / 2;

			int th1 = normalThumb.getHeight();
			int th2 = pressedThumb.getHeight();
			th1 = th1 > th2 ? th1 : th2;
			thumbTop = thumbCenterY - th1 / 2;
			if (this.touched) {
				canvas.drawBitmap(pressedThumb, thumbLeft, thumbTop, null);
			} else {
				canvas.drawBitmap(normalThumb, thumbLeft, thumbTop, null);
			}
		}
		super.onDraw(canvas);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		viewWidth = getMeasuredWidth();
		viewHeight = getMeasuredHeight();
		// d is the shorter side, so the ring fits and stays centred in a view that is not square.
		int d = this.viewWidth > this.viewHeight ? this.viewHeight
				: this.viewWidth;
		centerX = this.viewWidth / 2;
		centerY = this.viewHeight / 2;
		outerRadius = d / 2;
		innerRadius = this.outerRadius - this.strokeWidth;
		arcLeft = centerX - outerRadius;
		arcRight = centerX + outerRadius;
		arcTop = centerY - outerRadius;
		arcBottom = centerY + outerRadius;
		thumbDefaultX = centerX;
		// Thumb starts at 12 o'clock, moved half a stroke inward onto the middle of the ring.
		thumbDefaultY = centerY - outerRadius;
		thumbCenterX = thumbDefaultX;
		thumbCenterY = thumbDefaultY + this.strokeWidth / 2;
		arcBounds.set(arcLeft, arcTop, arcRight, arcBottom);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (this.touchDisabled) {
			// Returning false lets the event go to parent views while touch is disabled.
			return false;
		}
		float x = event.getX();
		float y = event.getY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN: {
			handleTouchPoint(x, y, false);
			break;
		}
		case MotionEvent.ACTION_MOVE: {
			handleTouchPoint(x, y, false);
			break;
		}
		case MotionEvent.ACTION_UP: {
			handleTouchPoint(x, y, true);
			break;
		}
		}
		// Every event is consumed, so the view keeps receiving move and up events after a down;
		// actions other than down, move and up are ignored.
		return true;
	}
}
