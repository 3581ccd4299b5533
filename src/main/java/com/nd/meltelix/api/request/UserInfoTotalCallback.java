/*
 * Builds a CanYuUserInfoTotal from each successful response body and passes it to the subclass.
 * The loading and failure hooks are empty; unlike in LabelInfoCallback, onFailure may be
 * overridden.
 */
package com.nd.meltelix.api.request;

import com.nd.meltelix.contact.HttpResult;
import com.nd.meltelix.contact.ResponseCallback;
import com.nd.meltelix.data.structure.CanYuUserInfoTotal;

/*
 * 用户参与统计返回钩子
 */
public abstract class UserInfoTotalCallback implements ResponseCallback {

	protected abstract void onUserInfoLoaded(final CanYuUserInfoTotal userinfoTotal);

	@Override
	public final void showLoading() {
	}

	@Override
	public void hideLoading() {
	}

	@Override
	public void onFailure(final HttpResult hr) {
	}

	@Override
	public final void onSuccess(final HttpResult hr) {
		onUserInfoLoaded(new CanYuUserInfoTotal(hr.body));
	}

}
