/*
 * Handles the delete button of the confirmation dialog built by DeletePostClickListener. After a
 * network check, free-share posts go to PostItemTop.requestShareDelete. Other posts are sent as a
 * DeleteTopicApi request, and its JSON response is routed to DeletePostRequestHandler for
 * progress, failure and success handling.
 */
package com.nd.meltelix.view;

import android.app.Activity;
import android.content.DialogInterface;

import com.nd.meltelix.data.enums.PostType;
import com.nd.meltelix.data.structure.Post;
import com.nd.meltelix.api.request.DeleteTopicApi;
import com.nd.meltelix.contact.JsonResponseHandler;
import com.nd.meltelix.util.AppUtils;
import com.nd.meltelix.util.ViewUtil;

import java.util.HashMap;
import java.util.Map;

final class DeleteConfirmListener2 implements DialogInterface.OnClickListener {
	private final Activity activity;
	private final Post post;
	private DeletePostClickListener parent;

	DeleteConfirmListener2(final DeletePostClickListener parent, final Activity activity, final Post post) {
		this.parent = parent;
		this.activity = activity;
		this.post = post;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		// When the network check fails, nothing is reported or sent, and the dialog still closes
		// as for any button press.
		if (!ViewUtil.checkNetwork(this.activity)) {
			return;
		}
		AppUtils.reportClickEvent("Myhome", "删除");
		// The type check reads parent.top.post, while deletion uses this.post. Free-share posts go
		// through PostItemTop.requestShareDelete and skip the topic API.
		if (parent.top.post != null && parent.top.post.getPostType() == PostType.FREE_SHARE) {
			PostItemTop.requestShareDelete(parent.top, this.activity, this.post);
			return;
		}
		long postId = this.post.getPostId();
		// The same activity is passed twice: once to the superclass as activity1 and once as the
		// context for the success toast.
		DeletePostRequestHandler handler = new DeletePostRequestHandler(parent.top, this.activity,
				postId, this.activity);
		Map<String, String> params = new HashMap<String, String>();
		// The post id goes to the server as the "tid" string, so post 42 sends tid=42.
		params.put("tid", String.valueOf(postId));
		new DeleteTopicApi().execute(this.activity, params, null, new JsonResponseHandler(handler));
	}
}
