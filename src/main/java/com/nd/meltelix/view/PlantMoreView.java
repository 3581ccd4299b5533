/*
 * Inflates a layout holding a pull-to-refresh staggered grid and fills that grid with a plant's
 * child entries through a PlantMoreAdapter. show hides the content when any argument is null.
 * Otherwise it makes the content visible and hands the children to the adapter, which keeps the
 * first six non-null ones.
 */
package com.nd.meltelix.view;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.etsy.android.grid.StaggeredGridView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.handmark.pulltorefresh.library.PullToRefreshStaggeredGridView;
import com.nd.meltelix.R;
import com.nd.meltelix.data.structure.PlantInfoData;

import java.util.List;

public final class PlantMoreView extends RelativeLayout {

	private final View rootView;

    private PlantMoreAdapter adapter;

    private View contentRoot;

    private PullToRefreshStaggeredGridView gridView;

    public PlantMoreView(final Context context) {
        super(context);

        // With attachToRoot true, inflate returns this view itself, so findView searches the
        // inflated children.
        rootView = LayoutInflater.from(context).inflate(
                R.layout.listitem_plant_encyclopedia_detail_top_more, this,
                true);
        contentRoot = findView(R.id.root_rl);

        gridView = (PullToRefreshStaggeredGridView) findView(R.id.sgv_more);
        // PauseOnScrollListener pauses ImageLoader while the grid scrolls and flings, since both
        // flags are true.
        gridView.setOnScrollListener(new PauseOnScrollListener(
                ImageLoader.getInstance(), true, true));

        // The adapter goes on the inner StaggeredGridView, not on the pull-to-refresh wrapper.
        StaggeredGridView mGridView = gridView.getRefreshableView();

        adapter = new PlantMoreAdapter(this);
        mGridView.setAdapter(adapter);
    }

    private View findView(final int id) {
        return rootView.findViewById(id);
    }

    public final void show(final Activity activity, final PlantInfoData parent,
            final List<PlantInfoData> children) {
        if (activity == null || parent == null || children == null) {
            // INVISIBLE keeps the content's space in the layout, and the adapter keeps whatever
            // data it had before.
            contentRoot.setVisibility(View.INVISIBLE);
            return;
        }

        contentRoot.setVisibility(View.VISIBLE);
        adapter.setData(activity, children);
    }
}
