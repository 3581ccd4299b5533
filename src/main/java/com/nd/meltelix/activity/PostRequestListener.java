/*
 * Handles the publish response for a new post. A body that parses into a Post first gets the
 * follow-up for its post type. It is then added to the head of the cached latest and my-dynamic
 * lists and posted on the EventBus. Finally the local image files are deleted and the screen
 * closes. Failures only show a toast. hideLoading re-enables the send button and dismisses the
 * dialog that PostUploadListener owns.
 */
package com.nd.meltelix.activity;

import de.greenrobot.event.EventBus;
import android.widget.Toast;

import com.nd.meltelix.contact.HttpResult;
import com.nd.meltelix.contact.ResponseCallback;
import com.nd.meltelix.data.UserSessionManager;
import com.nd.meltelix.data.enums.FeedListType;
import com.nd.meltelix.data.enums.PostType;
import com.nd.meltelix.data.structure.Post;
import com.nd.meltelix.util.PhotoUtil;
import com.nd.meltelix.util.ViewUtil;

import java.util.List;

final class PostRequestListener implements ResponseCallback {

	private PostUploadListener owner;
	private final List imagePaths;
	
	PostRequestListener(PostUploadListener owner, List imagePaths) {
		this.owner = owner;
		this.imagePaths = imagePaths;
	}
	
	@Override
	public final void showLoading() {
		
	}

	@Override
	public final void hideLoading() {
		
		owner.activity.headView.setRightArea1Enabled(true);
		owner.dismissProgress();
	}
	
	@Override
	public final void onFailure(HttpResult result) {
		// No toast appears once the activity is finishing. Status 419 gets its own message, and
		// every other failure shows the generic post-failed toast.
		if (!owner.activity.activity.isFinishing()) {
			if (result.statusCode == 419) {
				ViewUtil.showToastMessage(owner.activity.activity, "您已被禁言!");
			} else {
				Toast.makeText(
						owner.activity.activity,
						"发帖失败",
						Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	public final void onSuccess(HttpResult result) {
		Post post = Post.resolve(result.body);
		if (post == null) {
			Toast.makeText(
					owner.activity.activity,
					"发帖失败",
					Toast.LENGTH_SHORT).show();
			return;
		}


		// Flower-recognition posts go to autoDistinguish and Q and A posts go to autoReply. Other
		// post types get no follow-up.
		if (owner.activity.postType == PostType.RECOGNISE_FLOWER) {
			EditPostActivity.autoDistinguish(owner.activity, post);
		} else if (owner.activity.postType == PostType.Q_AND_A) {
			EditPostActivity.autoReply(owner.activity, post);
		}
		
		// 补充最新动态帖子列表
		List<Post> list = UserSessionManager.INSTANCE.getPosts(
					FeedListType.LATEST_POST_LIST);
		// Only a post made outside any group (groupId 0) joins the cached latest list, and only
		// when that list already holds items. An empty list is left untouched.
		if (owner.activity.groupId == 0 && !list.isEmpty()) {
			list.add(0, post);
			UserSessionManager.INSTANCE.updateList(
					FeedListType.LATEST_POST_LIST, false, list);	
		}
		
		// 更新“我的动态”帖子列表
		List<Post> myDynamicList = UserSessionManager.INSTANCE.getPosts(
				FeedListType.MY_DYNAMIC);
		if (!myDynamicList.isEmpty()) {
			myDynamicList.add(0, post);
			UserSessionManager.INSTANCE.updateList(
					FeedListType.MY_DYNAMIC, false, myDynamicList);			
		}
		EventBus.getDefault().post(post);
		PhotoUtil.deleteFiles(imagePaths);
		
		// The success toast and finish are skipped if the activity is already closing. The caches,
		// event and file deletion above still take effect.
		if (!owner.activity.activity.isFinishing()) {
			Toast.makeText(
					owner.activity.activity,
					"发帖成功",
					Toast.LENGTH_SHORT).show();				
			owner.activity.finish();
		}
	}
};
