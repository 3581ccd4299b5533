package com.nd.meltelix.fragment;

import android.content.Context;

import com.nd.meltelix.contact.HttpResult;
import com.nd.meltelix.contact.RequestPriority;
import com.nd.meltelix.d.garden.NpushGetCallback;
import com.nd.meltelix.data.BadgeCounter;
import com.nd.meltelix.data.UserSessionManager;
import com.nd.meltelix.data.structure.NpushGetResult;
import com.nd.meltelix.data.structure.PrivateMessageHomeFastenData;
import com.nd.meltelix.util.CountdownGate;

import java.util.List;

/**
 * Stores the notice counts of npush/get and copies them into the fixed entries of
 * PrivateMessageMainFragment, then releases the gate.
 */
final class FastenDataCallback extends NpushGetCallback {
	private PrivateMessageMainFragment fragment;
	private final CountdownGate gate;

	FastenDataCallback(PrivateMessageMainFragment fragment, Context context, RequestPriority priority, CountdownGate gate) {
		super(context, priority);
		this.fragment = fragment;
		this.gate = gate;
	}

	@Override
	public final void onFailure(HttpResult result) {
		// Failure calls only tryFinish; the countDown comes from hideLoading.
		gate.tryFinish();
	}

	@Override
	protected final void onNpushLoaded(List<NpushGetResult> pushes) {
		BadgeCounter npush = UserSessionManager.INSTANCE.getNpush();
		if (pushes != null) {
			for (NpushGetResult push : pushes) {
				if (push != null) {
					npush.setCount(push.mType, push.mCount);
				}
			}
		}
		de.greenrobot.event.EventBus.getDefault().post("npush_get");
		// The fixed entries take the stored counts; the list is redrawn when the gate finishes.
		for (PrivateMessageHomeFastenData data : fragment.fastenList) {
			data.mCount = npush.getCount(data.mPushType);
		}
		gate.tryFinish();
	}

	@Override
	public final void hideLoading() {
		gate.countDown();
	}
}
