/*
 * Parses a post-list response into plain Post objects. It reports them with the status code, a
 * timestamp taken from the parsed page entries, and a total count.
 */
package com.nd.meltelix.api.request;

import com.common.util.CacheUtils;
import com.nd.meltelix.contact.HttpResult;
import com.nd.meltelix.contact.ResponseCallback;
import com.nd.meltelix.data.structure.PaginationPost;
import com.nd.meltelix.data.structure.Post;

import java.util.ArrayList;
import java.util.List;

/**
 * 异步FlowerPot API调用回调封装类（Post列表返回专用钩子）
 */
public abstract class PostListCallback2 implements ResponseCallback {

	protected abstract void onPostsLoaded(final int returnCode, final long serverTimestamp, final List<Post> posts, final int totalPostsNum);

	@Override
	public final void onSuccess(final HttpResult hr) {
		final List<PaginationPost> paginationPosts = CacheUtils.parsePosts(hr.statusCode, hr.body);
		// CacheUtils.getLastId on the parsed entries supplies the value passed on as
		// serverTimestamp.
		final long serverTimestamp = CacheUtils.getLastId(paginationPosts);

		final List<Post> posts = new ArrayList<Post>();
		for (PaginationPost each : paginationPosts) {
			posts.add(each.mPost);
		}

		// Defaults the total to the number of posts received. A body without an integer total
		// field keeps this default, so 15 posts and no total give 15.
		int totalPostsNum = posts.size();

		try {
			totalPostsNum = hr.body.getInt("total");
		} catch (final Exception e) {
			// 忽略这个异常
			e.printStackTrace();
		}

		onPostsLoaded(hr.statusCode, serverTimestamp, posts, totalPostsNum);

	}

}
