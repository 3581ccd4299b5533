/*
 * Resumes a deferred action after the login screen returns. A caller parks a LoginResultListener
 * with swapHandler. handleActivityResult, for request 1012 with RESULT_OK and a true login_now
 * extra, dispatches at once when the delay is zero or less; otherwise it flags resumePending so
 * that resume() dispatches later. A dispatch takes the parked handler and runs DispatchRunnable on
 * the main thread.
 */
package com.nd.meltelix.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;

public final class LoginGate
{
	final LoginFlowListener listener;
	private volatile LoginResultListener pendingHandler;
	/**
	 * getAndSet in resume() makes a flagged result dispatch once, even if resume runs repeatedly.
	 */
	private final AtomicBoolean resumePending;

	private LoginGate(LoginFlowListener listener)
	{
		resumePending = new AtomicBoolean(false);
		this.listener = listener;
	}

	public static LoginGate create(LoginFlowListener listener)
	{
		return new LoginGate(listener);
	}

	// Runs the login callbacks on the main thread, right away or after the given delay
	private void dispatch(long delay)
	{
		// Taking the handler and clearing it means each parked handler is reported at most once.
		LoginResultListener handler = swapHandler(null);
		DispatchRunnable dispatchRunnable = new DispatchRunnable(this, handler);
		if (delay <= 0L)
		{
			if (Looper.myLooper() == Looper.getMainLooper())
			{
				dispatchRunnable.run();
				return;
			}
			new Handler(Looper.getMainLooper()).post(dispatchRunnable);
			return;
		}
		new Handler(Looper.getMainLooper()).postDelayed(dispatchRunnable, delay);
	}

	private long getDelay()
	{
		// The handler may supply its own delay; otherwise 200 ms applies.
		LoginResultListener handler = pendingHandler;
		if ((handler instanceof DelayedLoginResultListener))
			return ((DelayedLoginResultListener) handler).getDelay();
		return 200L;
	}

	// Handles the result of the login screen (request code 1012); returns whether it was consumed
	public final boolean handleActivityResult(int requestCode, int resultCode, Intent data)
	{
		if (requestCode != 1012)
			return false;
		boolean loginNow = (resultCode == Activity.RESULT_OK) && (data != null) && data.getBooleanExtra("login_now", false);
		if (loginNow)
		{
			if (getDelay() <= 0L)
			{
				resumePending.set(false);
				dispatch(0L);
			}
			else
			{
				// dispatched later from resume()
				resumePending.set(true);
			}
		}
		else
		{
			// A cancelled or unconfirmed login drops any earlier pending resume, though the parked
			// handler stays.
			resumePending.set(false);
		}
		return true;
	}

	public final void resume()
	{
		if (resumePending.getAndSet(false))
			dispatch(getDelay());
	}

	public final synchronized LoginResultListener swapHandler(LoginResultListener handler)
	{
		LoginResultListener oldHandler = pendingHandler;
		pendingHandler = handler;
		return oldHandler;
	}
}
