/*
 * Merges recently used label tags with a freshly loaded label list and hands the result to
 * AddLabelTagFragment. The recent tags, read through AddLabelTagFragment.loadLabelTags, are
 * flagged as recent and placed first, and loaded labels that share a name with any recent tag are
 * dropped. The append flag is passed through unchanged to handleResultNow.
 */
package com.nd.meltelix.fragment;

import android.content.Context;

import com.nd.meltelix.data.structure.LabelInfo;
import com.nd.meltelix.api.request.LabelListCallback2;
import com.nd.meltelix.contact.HttpResult;
import com.nd.meltelix.contact.RequestPriority;

import java.util.ArrayList;
import java.util.List;

final class LabelMergeCallback extends LabelListCallback2{

    private AddLabelTagFragment fragment;
    private final boolean append;
    
    LabelMergeCallback(AddLabelTagFragment fragment, 
            Context context, String uid, int module,
            RequestPriority priority, boolean append) {
        super(context, uid, module, priority);
        this.fragment = fragment;
        this.append = append;
    }

    @Override
    public final void onFailure(HttpResult res) {
    }

    @Override
    protected final void onLabelsLoaded(List<LabelInfo> data) {
        final List<LabelInfo> recentTags = AddLabelTagFragment.loadLabelTags(fragment.activity);
        for (LabelInfo tag: recentTags) {
            tag.setIsRecentUse(1);
        }

        List<LabelInfo> all = new ArrayList<LabelInfo>();
        if (recentTags.size()>0) {
            all.addAll(0, recentTags);
            //remove dup from hot tag list.
            int len = data.size();
            for (int i = 0; i < len; i++) {
                final LabelInfo tag = data.get(i);
                boolean duplicated = false;
                // Example: recent [A, B] and loaded [B, C] give [A, B, C], where B is the recent
                // copy; a recent tag whose name is null never matches anything.
                for (LabelInfo t: recentTags) {
                    if (t.getName()!=null 
                            && t.getName().equals(tag.getName())) {
                        duplicated = true;
                        break;
                    }
                }
                if (!duplicated) {
                    all.add(tag);
                }
            }
        } else {
            // With no recent tags, the loaded list is used as it is, including any repeated names.
            all.addAll(data);
        }
        
        fragment.handleResultNow(append, all);
    }

    @Override
    public final void hideLoading() {
        // Ends the pull refresh on the fragment's list.
        fragment.refreshListView.onRefreshComplete();
    }
}
