/*
 * Holds the full label list for AddLabelTagFragment and shows a filtered view of it. setData adds
 * labels that have names, replacing the list on reload, then filters again by the fragment's
 * current input. filterLabels keeps labels whose names contain the text; when none match, it
 * offers the typed text as a new label.
 */
package com.nd.meltelix.fragment;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.nd.meltelix.data.structure.LabelInfo;
import com.nd.meltelix.view.LabelTagItemView;

import java.util.ArrayList;
import java.util.List;

final class LabelTagAdapter extends DataAdapter {

    /**
     * Only labels with a non-blank name; hasItems reads this list, not the filtered one.
     */
    private List<LabelInfo> labels = new ArrayList<LabelInfo>();

    /**
     * What the list shows; getCount, getItem and getView read only this list.
     */
    private List<LabelInfo> filterLabelList = new ArrayList<LabelInfo>();

    private AddLabelTagFragment fragment;

    LabelTagAdapter(AddLabelTagFragment fragment) {
        this.fragment = fragment;
    }

    public final void filterLabels(String content) {
        if (filterLabelList.size() > 0) {
            filterLabelList.clear();
        }

        // Empty input shows every label; for example "" with [rose, mint] gives both.
        if (TextUtils.isEmpty(content)) {
            filterLabelList.addAll(labels);
        } else {
            for (LabelInfo info : labels) {
                if (info != null && info.getName().contains(content)) {
                    filterLabelList.add(info);
                }
            }
        }

        // With no match and non-blank input, for example "tul" against [rose, mint], a new
        // LabelInfo named "tul" is the only row; blank input leaves the list empty.
        if (filterLabelList.size() == 0) {
            LabelInfo info = new LabelInfo();
            String name = content.trim();
            if (!name.equals("")) {
                info.setName(content);
                filterLabelList.add(info);
            }
        }

        notifyDataSetChanged();
    }

    @Override
    public final void setData(boolean isReload, List<?> data) {
        if (isReload) {
            labels.clear();
        }
        if (data != null) {
            for (int i = 0, size = data.size(); i < size; i++) {
                Object o = data.get(i);
                if (o instanceof LabelInfo) {
                    LabelInfo info = (LabelInfo) o;
                    if (info.getName() != null
                            && !"".equals(info.getName().trim())) {
                        labels.add(info);
                    }
                }
            }
        }

        // The trimmed current input is applied again so that new data still follows the filter.
        filterLabels(fragment.contentInput.getText().toString().trim());
    }

    @Override
    public final boolean hasItems() {
        return !labels.isEmpty();
    }

    @Override
    public final int getCount() {
        return filterLabelList.size();
    }

    @Override
    public final Object getItem(int position) {
        return filterLabelList.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View itemView, ViewGroup parent) {
        LabelTagItemView view = null;
        // A recycled view is reused only when it is a LabelTagItemView; otherwise a new one is
        // built.
        if (itemView instanceof LabelTagItemView) {
            view = (LabelTagItemView) itemView;
        }
        if (view == null) {
            view = new LabelTagItemView(fragment.activity);
        }

        LabelInfo info = (LabelInfo) getItem(position);
        view.bind(fragment.activity, position, filterLabelList, info);
        return view;
    }

}
