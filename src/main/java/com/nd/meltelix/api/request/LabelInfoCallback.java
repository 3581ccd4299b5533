/*
 * Turns a successful response body into a LabelInfo and hands it to the subclass. The loading and
 * failure hooks do nothing, and only hideLoading can be overridden.
 */
package com.nd.meltelix.api.request;

import com.nd.meltelix.contact.HttpResult;
import com.nd.meltelix.contact.ResponseCallback;
import com.nd.meltelix.data.structure.LabelInfo;

/*
 * 标签信息返回钩子
 */
public abstract class LabelInfoCallback implements ResponseCallback {

	protected abstract void onLabelInfoLoaded(final LabelInfo labelInfo);

	@Override
	public final void showLoading() {
	}

	@Override
	public void hideLoading() {
	}

	@Override
	public final void onFailure(final HttpResult hr) {
	}

	@Override
	public final void onSuccess(final HttpResult hr) {
		LabelInfo labelInfo = null;
		// A parse exception is swallowed, so onLabelInfoLoaded receives null and must handle that
		// case.
		try {
			labelInfo = new LabelInfo(hr.body);
		} catch (final Exception e) {
		}
		onLabelInfoLoaded(labelInfo);
	}

}
