// Stands in for the pull-to-refresh wrapper of etsy's StaggeredGridView (not in PullToRefresh 2.1.1).
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.etsy.android.grid.StaggeredGridView;
import com.handmark.pulltorefresh.library.internal.EmptyViewMethodAccessor;

public class PullToRefreshStaggeredGridView extends PullToRefreshAdapterViewBase<StaggeredGridView> {

	public PullToRefreshStaggeredGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public final Orientation getPullToRefreshScrollDirection() {
		return Orientation.VERTICAL;
	}

	@Override
	protected final StaggeredGridView createRefreshableView(Context context, AttributeSet attrs) {
		StaggeredGridView gv = new InternalStaggeredGridView(context, attrs);
		gv.setId(R.id.gridview);
		return gv;
	}

	final class InternalStaggeredGridView extends StaggeredGridView implements EmptyViewMethodAccessor {

		public InternalStaggeredGridView(Context context, AttributeSet attrs) {
			super(context, attrs);
		}

		@Override
		public void setEmptyView(View emptyView) {
			PullToRefreshStaggeredGridView.this.setEmptyView(emptyView);
		}

		@Override
		public void setEmptyViewInternal(View emptyView) {
			super.setEmptyView(emptyView);
		}
	}
}
