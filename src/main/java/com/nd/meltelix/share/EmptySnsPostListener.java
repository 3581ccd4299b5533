/*
 * Share listener that ignores start and completion, letting ShareHelper hand every share call a
 * non-null listener without reacting to the result.
 */
package com.nd.meltelix.share;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;

/**
 * 空白监听
 */
final class EmptySnsPostListener implements SnsPostListener {

	@Override
	public void onStart() {
	}

	@Override
	public void onComplete(SHARE_MEDIA platform, int eCode, SocializeEntity entity) {
	}
}
