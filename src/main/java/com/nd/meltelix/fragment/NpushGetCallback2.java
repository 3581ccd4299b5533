/*
 * Applies the result of a push-count request. Each non-null entry sets the count for its push type
 * in the session's badge counter. Then an "npush_get" event is posted, the fragment's adapter
 * redraws its counts and the shared gate is told to finish. A failure only calls tryFinish, and
 * hideLoading counts the gate down.
 */
package com.nd.meltelix.fragment;

import android.content.Context;

import com.nd.meltelix.contact.HttpResult;
import com.nd.meltelix.contact.RequestPriority;
import com.nd.meltelix.d.garden.NpushGetCallback;
import com.nd.meltelix.data.BadgeCounter;
import com.nd.meltelix.data.UserSessionManager;
import com.nd.meltelix.data.structure.NpushGetResult;
import com.nd.meltelix.util.CountdownGate;

import java.util.List;

final class NpushGetCallback2 extends NpushGetCallback {
	private UserInfoDialog owner;
	private final CountdownGate gate;

	NpushGetCallback2(UserInfoDialog owner, Context context, RequestPriority priority, CountdownGate gate) {
		super(context, priority);
		this.owner = owner;
		this.gate = gate;
	}

	@Override
	public final void onFailure(HttpResult result) {
		gate.tryFinish();
	}

	@Override
	protected final void onNpushLoaded(List<NpushGetResult> pushes) {
		BadgeCounter npush = UserSessionManager.INSTANCE.getNpush();
		// A null list skips the counter update but still posts the event, refreshes the counts and
		// finishes the gate.
		if (pushes != null) {
			for (NpushGetResult push : pushes) {
				if (push != null) {
					npush.setCount(push.mType, push.mCount);
				}
			}
		}
		de.greenrobot.event.EventBus.getDefault().post("npush_get");
		owner.messageAdapter.refreshCounts();
		gate.tryFinish();
	}

	@Override
	public final void hideLoading() {
		gate.countDown();
	}
}
