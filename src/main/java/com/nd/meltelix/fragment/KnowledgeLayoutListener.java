/*
 * Sets a negative page margin on the knowledge ViewPager once its size is known, so neighboring
 * cards overlap the current one.
 */
package com.nd.meltelix.fragment;

import android.support.v4.view.ViewPager;
import android.view.ViewTreeObserver;

final class KnowledgeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	private KnowledgeFragment fragment;
	private final ViewPager pager;

	KnowledgeLayoutListener(KnowledgeFragment fragment, ViewPager pager) {
		this.fragment = fragment;
		this.pager = pager;
	}

	@Override
	public final void onGlobalLayout() {
		// A margin of 0 means not yet computed, so later layout passes skip the work.
		if (fragment.pageMargin == 0) {
			int screenWidth = pager.getWidth();
			// Example: pager 1080x676 gives card 416, leftover 664, and margin -(664*8)/7 = -758
			// after integer division.
			int card = pager.getHeight() * 416 / 676;
			int width = screenWidth - card;
			fragment.pageMargin = -(width * 8) / 7;
			pager.setPageMargin(fragment.pageMargin);
		}
	}
}
