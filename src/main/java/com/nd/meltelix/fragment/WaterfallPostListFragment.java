/*
 * Base for post grids: it supplies a PostListAdapter and inserts a SearchBarView with 12 dp top
 * and bottom and 8 dp side margins above the inflated layout. It also removes a post from the
 * adapter when a PostDeletedEvent with its id arrives. Registration for that event spans onCreate
 * to onDestroy, so deletions are applied even while the fragment is hidden.
 */
package com.nd.meltelix.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import de.greenrobot.event.EventBus;
import com.nd.meltelix.R;
import com.nd.meltelix.data.structure.Post;
import com.nd.meltelix.util.ViewUtil;
import com.nd.meltelix.view.PostDeletedEvent;
import com.nd.meltelix.view.SearchBarView;

import java.util.Iterator;

public abstract class WaterfallPostListFragment extends PullRefreshGridFragment {

    @Override
    protected final DataAdapter createAdapter() {
        return new PostListAdapter(this);
    }

    public View createHeaderView() {
        SearchBarView v = new SearchBarView(activity);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = (int) ViewUtil.dpToPx(getResources(), 12);
        params.bottomMargin = (int) ViewUtil.dpToPx(getResources(), 12);
        params.leftMargin = (int) ViewUtil.dpToPx(getResources(), 8);
        params.rightMargin = (int) ViewUtil.dpToPx(getResources(), 8);
        v.setLayoutParams(params);
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this, PostDeletedEvent.class);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.fragment_waterfall_postlist, container, false);
        // Index 0 places the search bar above the views from fragment_waterfall_postlist.
        layout.addView(createHeaderView(), 0);
        return layout;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this, new Class[]{PostDeletedEvent.class});
    }

    public void onEventMainThread(PostDeletedEvent event) {
        if (null != event) {
            boolean modified = false;
            if (adapter instanceof PostListAdapter) {
                PostListAdapter pl = (PostListAdapter) adapter;
                if (pl.posts != null) {
                    // Stops at the first match, which is enough because setData admits each id
                    // only once.
                    for (Iterator<Post> iterator = pl.posts.iterator(); iterator.hasNext();) {
                        Post post = iterator.next();
                        if (post.getPostId() == event.postId) {
                            iterator.remove();
                            modified = true;
                            break;
                        }
                    }
                }
            }
            // The adapter is notified only when a post was actually removed.
            if (modified) {
                adapter.notifyDataSetChanged();
            }
        }
    }
}
