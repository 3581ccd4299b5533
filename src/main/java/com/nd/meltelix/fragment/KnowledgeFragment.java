/*
 * Configures the knowledge ViewPager once the host activity exists: it attaches
 * KnowledgeLayoutListener for layout passes, applies an optional margin, keeps neighbouring pages
 * alive, adds a card transformer on newer platforms and sets KnowledgePagerAdapter, opening on
 * item 1.
 */
package com.nd.meltelix.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;

import com.nd.meltelix.R;

public class KnowledgeFragment extends BaseActivityFragment
{
	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		View rootView = getView();
		ViewPager pager = (ViewPager) rootView.findViewById(R.id.pager);
		OnGlobalLayoutListener actionRunner = new KnowledgeLayoutListener(this, pager);
		pager.getViewTreeObserver().addOnGlobalLayoutListener(actionRunner);
		// Zero leaves the pager's own margin untouched.
		if (pageMargin != 0) {
			pager.setPageMargin(pageMargin);
		}
		// Keeps two pages on each side of the current one alive; starting from item 1 that covers
		// items 0 to 3.
		pager.setOffscreenPageLimit(2);
		// ViewPager applies page transformers only from API 11, so older platforms skip the card
		// effect.
		boolean eliganceMode = Build.VERSION.SDK_INT > 10;
		if (eliganceMode) {
			ViewPager.PageTransformer trsnformer = new CardPageTransformer((byte) 0);
			// true makes the pager draw pages from last to first.
			pager.setPageTransformer(true, trsnformer);
		}
		KnowledgePagerAdapter adapter = new KnowledgePagerAdapter(getChildFragmentManager());
		pager.setAdapter(adapter);
		final int constantCenerIndex = 1;
		pager.setCurrentItem(constantCenerIndex);
	}
	
	/**
	 * Page margin in pixels, applied only when nonzero.
	 */
	int pageMargin = 0;
	
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_knowledge, container, false);
		return rootView;
	}

}
