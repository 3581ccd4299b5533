/*
 * Shrinks, fades and pulls each ViewPager page toward the center as it moves off center, giving a
 * stacked-card look. Pages beyond one width either way are made fully transparent.
 */
package com.nd.meltelix.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;

final class CardPageTransformer implements ViewPager.PageTransformer {
	private CardPageTransformer() {
		// nothing
	}

	/**
	 * The byte argument is unused; it only reaches the private constructor.
	 */
	CardPageTransformer(byte b) {
		this();
	}

	@Override
	public final void transformPage(View page, float position) {
		int pageWidth = page.getWidth();
		int oldHeight = page.getHeight();

		if (position < -1) { // [-Infinity,-1)
			// This page is way off-screen to the left.
			page.setAlpha(0);
		} else if (position <= 1) { // [-1,1]
			float minScale = 0.85F;
			// Scale falls linearly but never below 0.85: position 0.1 gives 0.9, and position 0.5
			// gives 0.85.
			float newScale = Math.max(minScale, 1 - Math.abs(position));
			float deltaHeight = oldHeight * (1 - newScale) / 2;
			float deltaWidth = pageWidth * (1 - newScale) / 2;
			if (position < 0) { // 向左滑动
				// Shifts the page toward the center by half the width lost to scaling, minus a
				// quarter of the height lost.
				page.setTranslationX(deltaWidth - deltaHeight / 2);
			} else { // 向右滑动
				page.setTranslationX(-deltaWidth + deltaHeight / 2);
			}
			page.setScaleX(newScale);
			page.setScaleY(newScale);
			// Maps scale 0.85..1 to alpha 0.5..1; e.g. scale 0.9 gives 0.05/0.15*0.5+0.5 ≈ 0.67.
			page.setAlpha((newScale - minScale) / (1 - minScale) * 0.5F + 0.5F);
		} else { // (1,+Infinity]
			// This page is way off-screen to the right.
			page.setAlpha(0);
		}
	}
}
