package com.net.http;

import java.lang.ref.WeakReference;

/**
 * 弱引用回调对象。
 */
public final class WeakCallbackHolder
{
	/**
	 * 引用的回调器。
	 */
	private final WeakReference<ResponseTarget> reference;

	public WeakCallbackHolder(ResponseTarget body)
	{
		this.reference = new WeakReference<ResponseTarget>(body);
	}

	/**
	 * Returns true once the target is collected or reports isRecycled, and then clears the
	 * reference.
	 */
	public final boolean clearIfGone()
	{
		boolean recycled = (reference.get() == null) ? true : false;
		if (!recycled)
		{
			// Read again because the collector may clear the referent between the two get() calls.
			ResponseTarget body = reference.get();
			recycled = (body == null || body.isRecycled()) ? true : false;
		}

		if (recycled)
		{
			reference.clear();
		}

		return recycled;
	}
}
