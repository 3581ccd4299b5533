/*
 * Handles the reply to a post search for PostSearchFragment. hideLoading ends the pull-to-refresh
 * spinner and a failure shows a short toast. A non-empty page goes to handleResponse together with
 * its int and long values and the refresh flag set at construction.
 */
package com.nd.meltelix.fragment;

import android.widget.Toast;

import com.nd.meltelix.R;
import com.nd.meltelix.data.structure.Post;
import com.nd.meltelix.api.request.PostListCallback;
import com.nd.meltelix.contact.HttpResult;

import java.util.List;

final class PostSearchCallback extends PostListCallback
{

    PostSearchCallback(PostSearchFragment postsearchfragment, boolean flag)
    {
        super();
        fragment = postsearchfragment;
        refresh = flag;
    }

    @Override
    public final void hideLoading()
    {
        // The spinner is stopped only here; onFailure and onPostsLoaded just show toasts or pass
        // the page on.
        fragment.refreshListView.onRefreshComplete();
    }

    @Override
    public final void onFailure(HttpResult httpresult)
    {
        Toast.makeText(fragment.activity, R.string.search_post_fail, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected final void onPostsLoaded(int i, List<Post> list, long l)
    {
        // An empty result only shows a toast and skips handleResponse, so the current list stays, even
        // on refresh. The list must not be null.
        if (list.isEmpty())
        {
            Toast.makeText(fragment.activity, R.string.search_post_empty, Toast.LENGTH_SHORT).show();
            return;
        } else
        {
            fragment.handleResponse(refresh, i, list, l);
            return;
        }
    }

    private PostSearchFragment fragment;
    private final boolean refresh;
}
