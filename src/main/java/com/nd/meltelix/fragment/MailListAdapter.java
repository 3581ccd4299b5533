/*
 * Backs a list of Mail rows: setData resets or appends mails, removeMail drops one by id, and
 * getView binds each mail into a recycled MailItemView. Both setData and removeMail call
 * notifyDataSetChanged, so the list redraws.
 */
package com.nd.meltelix.fragment;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.nd.meltelix.data.structure.Mail;
import com.nd.meltelix.view.MailItemView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class MailListAdapter extends DataAdapter {
    public MailListAdapter(final Activity activity) {
        this.activity = activity;
    }

    private Activity activity;

    private List<Mail> mails = new ArrayList<Mail>();

    private Mail getMail(final int position) {
        return mails.get(position);
    }

    /**
     * Removes only the first mail whose mMailId matches. With no match the list stays unchanged,
     * but observers are still notified.
     */
    public final void removeMail(final long mailId) {
        final Iterator<Mail> i$ = mails.iterator();
        while (true) {
            if (!i$.hasNext()) {
                break;
            }
            if (mailId == i$.next().mMailId) {
                i$.remove();
                break;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public final void setData(final boolean reset, final List<?> items) {
        if (reset) {
            mails.clear();
        }
        // Null items with reset=true just empty the list. Items that are not Mail are skipped, so
        // [mailA, "x", mailB] appends two.
        if (items != null) {
            for (int i = 0, count = items.size(); i < count; ++i) {
                final Object item = items.get(i);
                if (item instanceof Mail) {
                    mails.add((Mail) item);
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public final boolean hasItems() {
        return !mails.isEmpty();
    }

    @Override
    public final int getCount() {
        return mails.size();
    }

    @Override
    public final Object getItem(final int position) {
        return getMail(position);
    }

    @Override
    public final long getItemId(final int position) {
        // Ids are row positions, so after removeMail each row below the removed one gets an id one
        // lower.
        return position;
    }

    @Override
    public final View getView(final int position, final View convertView, final ViewGroup parent) {
        MailItemView itemView;
        if (convertView == null) {
            itemView = new MailItemView(activity);
        } else {
            // The cast holds because this adapter only ever creates MailItemView rows.
            itemView = (MailItemView) convertView;
        }
        itemView.bind(activity, getMail(position));
        return itemView;
    }
}
