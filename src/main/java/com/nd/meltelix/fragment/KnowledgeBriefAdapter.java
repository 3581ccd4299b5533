/*
 * ListView adapter over a private list of KnowledgeBrief items. updateBriefs replaces or appends
 * items and notifies the list. getView binds each item to a KnowledgeBriefView, reusing the
 * recycled view when one is given.
 */
package com.nd.meltelix.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nd.meltelix.data.structure.KnowledgeBrief;
import com.nd.meltelix.view.KnowledgeBriefView;

import java.util.ArrayList;
import java.util.List;

final class KnowledgeBriefAdapter extends BaseAdapter {

    /**
     * Owned by the adapter; updateBriefs copies the caller's elements into it and never keeps the
     * caller's list.
     */
    private List<KnowledgeBrief> briefs = new ArrayList<KnowledgeBrief>();

    private Context context;

    public KnowledgeBriefAdapter(Context context) {
        this.context = context;
    }

    private KnowledgeBrief getBriefAt(int position) {
        return briefs.get(position);
    }

    /**
     * With override true the list is cleared first; with false items are appended, so 10 held plus
     * 10 new gives getCount 20. A null list adds nothing, but the clear still happens when
     * override is true, and observers are notified either way.
     */
    public final void updateBriefs(boolean override, List<KnowledgeBrief> briefs) {
        if (override) {
            this.briefs.clear();
        }
        if (briefs != null) {
            this.briefs.addAll(briefs);
        }

        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        return briefs.size();
    }

    @Override
    public final Object getItem(int index) {
        return getBriefAt(index);
    }

    @Override
    public final long getItemId(int index) {
        // The position doubles as the id, so an id follows the row, not the brief.
        return index;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        KnowledgeBriefView view;
        if (convertView == null) {
            view = new KnowledgeBriefView(this.context);
        } else {
            // A recycled view is cast directly, so every row view must be a KnowledgeBriefView.
            view = (KnowledgeBriefView) convertView;
        }
        final KnowledgeBrief brief = getBriefAt(position);
        view.bind(brief);
        return view;
    }

}
