/*
 * One progress message: either a finished image or integer args for the dialog text.
 */
package com.nd.meltelix.util;

import com.nd.meltelix.data.structure.LocalBitmapInfo;

final class ProgressUpdate
{
	final LocalBitmapInfo info;
	final Integer[] progressArgs;

	ProgressUpdate(LocalBitmapInfo info, Integer... progressArgs)
	{
		this.info = info;
		this.progressArgs = progressArgs;
	}
}
