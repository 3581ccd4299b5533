/*
 * List adapter for replies that mention the user, with one MentionMeReply per row. setData
 * replaces or appends replies and redraws at once. getView binds each row to a MentionMeReplyView
 * with a popup listener for the reply actions, reaching the host activity through the owning
 * fragment.
 */
package com.nd.meltelix.fragment;

import android.view.View;
import android.view.ViewGroup;

import com.nd.meltelix.data.structure.MentionMeReply;
import com.nd.meltelix.util.ViewUtil;
import com.nd.meltelix.view.MentionMeReplyView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

final class MentionMeReplyAdapter extends DataAdapter {
    /**
     * The popup, menu and keyboard helpers reach the fragment's activity, reply box and container
     * through this field.
     */
    MentionMeReplyFragment owner;

    MentionMeReplyAdapter(MentionMeReplyFragment owner) {
        super();
        this.owner = owner;
    }

    private List<MentionMeReply> replies = new ArrayList<MentionMeReply>();

    private MentionMeReply getReply(int position) {
        return replies.get(position);
    }

    @Override
    public final void setData(boolean renew, List<?> data) {
        if (renew) {
            replies.clear();
        }
        if (data != null) {
            replies.addAll((Collection<? extends MentionMeReply>) data);
        }
        // Redraws even when data is null, so a renew with no data shows an empty list.
        notifyDataSetChanged();
    }

    @Override
    public final boolean hasItems() {
        return !replies.isEmpty();
    }

    @Override
    public final int getCount() {
        return replies.size();
    }

    @Override
    public final Object getItem(int position) {
        return getReply(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        final MentionMeReply reply = getReply(position);
        MentionMeReplyView replyView = null;

        if (convertView instanceof MentionMeReplyView) {
            replyView = (MentionMeReplyView) convertView;
        }

        if (null == replyView) {
            replyView = new MentionMeReplyView(owner.activity);
        }

        // A new listener and a new time formatter are made for every bind.
        replyView.bind(owner.activity, reply, new ReplyPopupListener(this), ViewUtil.createElapsedTimeFormatter());
        return replyView;
    }

}
