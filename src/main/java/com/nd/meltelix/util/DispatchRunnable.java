/*
 * Runs one login dispatch: notifies the gate's listener first, then reports success to the
 * captured handler, skipping whichever is null.
 */
package com.nd.meltelix.util;

final class DispatchRunnable implements Runnable
{
	private LoginGate owner;
	private final LoginResultListener handler;

	DispatchRunnable(LoginGate owner, LoginResultListener handler)
	{
		this.owner = owner;
		this.handler = handler;
	}

	@Override
	public final void run()
	{
		if (owner.listener != null)
			owner.listener.onLoginRequired();
		if (handler != null)
			handler.onLoginResult(true);
	}
}
