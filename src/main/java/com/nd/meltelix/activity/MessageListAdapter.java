/*
 * Adapter that reads the session-wide notify box on every call instead of keeping its own copy.
 * The rows therefore show whatever mails the box holds when the list redraws. Each row is a
 * MailItemView bound to the screen and to one mail.
 */
package com.nd.meltelix.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nd.meltelix.data.UserSessionManager;
import com.nd.meltelix.data.structure.Mail;
import com.nd.meltelix.view.MailItemView;

/**
 * Lists the notices the session holds (filled from mail/page by the notices screen) as mail rows,
 * each with its own delete.
 */
final class MessageListAdapter extends BaseAdapter {
    private MessageBoxActivity activity;

    MessageListAdapter(MessageBoxActivity act) {
        activity = act;
    }

    @Override
    public int getCount() {
        return UserSessionManager.INSTANCE.getNotifyBox().getMails().size();
    }

    @Override
    public Object getItem(int position) {
        return UserSessionManager.INSTANCE.getNotifyBox().getMails().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are cast back to MailItemView, which holds only because this adapter
        // creates no other row type. A reused row is bound again, so it shows its new mail.
        MailItemView itemView = convertView == null ? new MailItemView(activity) : (MailItemView) convertView;
        itemView.bind(activity, (Mail) getItem(position));
        return itemView;
    }
}
