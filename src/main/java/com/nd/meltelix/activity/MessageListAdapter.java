package com.nd.meltelix.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * The message box has no message source yet, so its list stays empty.
 */
final class MessageListAdapter extends BaseAdapter {
    private MessageBoxActivity activity;

    MessageListAdapter(MessageBoxActivity act) {
        activity = act;
    }

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return convertView;
    }
}
