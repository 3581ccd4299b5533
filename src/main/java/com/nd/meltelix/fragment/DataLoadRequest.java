/*
 * Waits on a CountdownGate and, on each gate change, starts the request for page 1 of one user's
 * Baike list. The gate and the priority go to a RecommendBaikeTask, which receives the response.
 * If starting the request throws, this class counts the gate down itself.
 */
package com.nd.meltelix.fragment;

import com.nd.meltelix.contact.RequestPriority;
import com.nd.meltelix.d.garden.BaikePageRequest;
import com.nd.meltelix.util.CountdownGate;
import com.nd.meltelix.util.GateListener;

/**
 * 第一页数据请求。
 *
 */
final class DataLoadRequest implements GateListener {
	private RecommendFragment host;
    /**
	 * 构造函数。
	 *
	 * @param userId 用户id。
	 */
	public DataLoadRequest(RecommendFragment host, final String userId, final RequestPriority prio) {
    	this.host = host;
		this.userId = userId;
		this.listener = prio;
	}

	/** 请求相关的用户id。 */
	private final String userId;
	/** 请求优先级。 */
	private final RequestPriority listener;

	@Override
	public final void onGateChanged(final CountdownGate gate) {
		try {
			// 加载第一页数据。
			final boolean isMyFav = host.adapter16.activityType.equals(userId);
			int mode;
			// The mode is -1 when the adapter's activityType equals this request's user id, and 2
			// for any other user.
			if (isMyFav) {
				mode = -1;
			} else {
				mode = 2;
			}
			RecommendBaikeTask task = new RecommendBaikeTask(host, host.activity, userId, 1, gate, listener, (byte) 0);
			BaikePageRequest.fetchPage(host.activity, userId, 1, mode, Long.MIN_VALUE, task);
		} catch (Exception e) {
			// 同步出错，停止堵塞。
			gate.countDown();
			// Counting down and then calling tryFinish releases the gate's hold after a failed
			// start, so waiting work is not blocked.
			gate.tryFinish();
		}
	}
}
