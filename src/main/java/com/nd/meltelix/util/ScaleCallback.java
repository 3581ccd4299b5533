/*
 * Receives each successfully scaled image on the UI thread, one at a time.
 */
package com.nd.meltelix.util;

import com.nd.meltelix.data.structure.LocalBitmapInfo;

public abstract class ScaleCallback
{
	public abstract void onScaled(LocalBitmapInfo info);
}
