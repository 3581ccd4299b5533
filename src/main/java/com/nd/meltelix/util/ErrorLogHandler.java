/*
 * Logs errors as warnings by posting them to itself. This lets logError be called from worker
 * threads, while the log call runs on the thread whose Looper was current when the handler was
 * built.
 */
package com.nd.meltelix.util;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

final class ErrorLogHandler extends Handler {

	private ErrorLogHandler() {
	}

	ErrorLogHandler(byte unused) {
		this();
	}

	public final void logError(Throwable error) {
		Message msg = Message.obtain();
		msg.obj = error;
		sendMessage(msg);
	}

	@Override
	public final void handleMessage(Message msg) {
		if (msg.obj instanceof Throwable) {
			Log.w("WwwFilesHelper", (Throwable) msg.obj);
		} else {
			Log.w("WwwFilesHelper", String.valueOf(msg));
		}
	}

}
