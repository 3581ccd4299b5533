/*
 * Scroller whose scroll durations are multiplied by a settable factor, 1.0 by default, to slow
 * down or speed up scrolls.
 */
package com.nd.meltelix.view;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public final class ScaleScroller extends Scroller {
	private double scaleFactor = 1.0;

	public ScaleScroller(Context context, Interpolator interpolator) {
		super(context, interpolator);
	}

	public final void setScaleFactor(double scaleFactor) {
		this.scaleFactor = scaleFactor;
	}

	@Override
	public final void startScroll(int startX, int startY, int dx, int dy, int duration) {
		// Example: 250 ms at factor 2.0 becomes 500; the int cast drops any fraction.
		super.startScroll(startX, startY, dx, dy, (int) (duration * scaleFactor));
	}
}
