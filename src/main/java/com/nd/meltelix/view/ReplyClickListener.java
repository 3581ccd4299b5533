package com.nd.meltelix.view;

/**
 * 回复点击事件
 */
public interface ReplyClickListener {
	/**
	 * 响应点击事件
	 * @param nickname 回复人的昵称
	 * @param postId postId
	 * @param replyId 回复人的replyId
	 */
	public void onReplyClick(String nickname, long postId, long replyId);
}
