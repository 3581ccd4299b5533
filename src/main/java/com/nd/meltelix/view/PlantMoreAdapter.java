/*
 * Grid adapter for PlantMoreView that holds up to six PlantInfoData entries. setData copies the
 * non-null children in order and then notifies the grid. getView reuses a PlantMoreItemView when
 * the grid offers one and binds it with the stored activity and the entry at that position.
 */
package com.nd.meltelix.view;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nd.meltelix.data.structure.PlantInfoData;

import java.util.ArrayList;
import java.util.List;

final class PlantMoreAdapter extends BaseAdapter {

    private PlantMoreView owner;
    private Activity activity;
    /**
     * Never null; it is cleared and refilled on each setData call.
     */
    private List<PlantInfoData> items = new ArrayList<PlantInfoData>();

    PlantMoreAdapter(final PlantMoreView owner) {
        super();

        this.owner = owner;
    }

    private PlantInfoData getItemAt(final int position) {
        return items.get(position);
    }

    public final void setData(final Activity activity,
            final List<PlantInfoData> children) {
        this.activity = activity;

        // Clearing first means a null activity or null children leave the grid empty instead of
        // showing old rows.
        items.clear();

        if (this.activity != null && children != null) {
            for (PlantInfoData parent : children) {
                // Null children are skipped and do not count toward the limit.
                if (parent != null) {
                    items.add(parent);
                }

                // The size check comes after the add, so at most six items are kept; for example,
                // eight non-null children give six, and the last two are never read.
                if (items.size() >= 6) {
                    break;
                }
            }
        }

        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        // A null activity yields zero rows, which matches setData adding nothing in that case.
        if (activity == null || items == null) {
            return 0;
        }
        return items.size();
    }

    @Override
    public final Object getItem(final int position) {
        return getItemAt(position);
    }

    @Override
    public final long getItemId(final int position) {
        // Positions double as ids, so an id does not stay with an entry across setData calls.
        return position;
    }

    @Override
    public final View getView(final int position, final View convertView,
            final ViewGroup parent) {
        PlantInfoData item = getItemAt(position);

        PlantMoreItemView view = null;
        // instanceof is false for a null convertView, so a fresh view is built in that case.
        if (convertView instanceof PlantMoreItemView) {
            view = (PlantMoreItemView) convertView;
        }

        if (view == null) {
            view = new PlantMoreItemView(owner.getContext());
        }
        view.bind(activity, item);

        return view;
    }

}
