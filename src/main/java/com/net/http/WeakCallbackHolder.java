package com.net.http;

import com.loopj.android.http.AsyncHttpRequest;

import java.lang.ref.WeakReference;

/**
 * 弱引用回调对象。
 */
public final class WeakCallbackHolder
{
	/**
	 * 引用的回调器。
	 */
	private final WeakReference<AsyncHttpRequest> reference;

	public WeakCallbackHolder(AsyncHttpRequest body)
	{
		this.reference = new WeakReference<AsyncHttpRequest>(body);
	}

	/**
	 * Returns true once the target is collected or reports isDone, and then clears the
	 * reference.
	 */
	public final boolean clearIfGone()
	{
		boolean recycled = (reference.get() == null) ? true : false;
		if (!recycled)
		{
			// Read again because the collector may clear the referent between the two get() calls.
			AsyncHttpRequest body = reference.get();
			recycled = (body == null || body.isDone()) ? true : false;
		}

		if (recycled)
		{
			reference.clear();
		}

		return recycled;
	}
}
