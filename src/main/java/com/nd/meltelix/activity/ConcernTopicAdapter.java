/*
 * Adapter that reads straight from the activity's labels list, so any change to that list must be
 * followed by notifyDataSetChanged, as ConcernTopicCallback does.
 */
package com.nd.meltelix.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nd.meltelix.view.LabelItemView;

/**
 * One LabelItemView per followed label in activity.labels.
 */
final class ConcernTopicAdapter extends BaseAdapter {
    private HomeMyConcernTopicActivity activity;

    ConcernTopicAdapter(HomeMyConcernTopicActivity act) {
        activity = act;
    }

    @Override
    public int getCount() {
        return activity.labels.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.labels.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids change when the list is reloaded.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused only when it is a LabelItemView; bind then fills it with the
        // label at this position.
        LabelItemView itemView = convertView instanceof LabelItemView
                ? (LabelItemView) convertView : new LabelItemView(activity);
        itemView.bind(activity, activity.labels.get(position));
        return itemView;
    }
}
