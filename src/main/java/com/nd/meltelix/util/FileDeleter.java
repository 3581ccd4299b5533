/*
 * Thread that recursively deletes one file or directory, discarding any failure without logging.
 */
package com.nd.meltelix.util;

import java.io.File;

import com.common.util.CacheUtils;

final class FileDeleter extends Thread {

	private final File file;

	FileDeleter(File file) {
		this.file = file;
	}

	@Override
	public final void run() {
		try {
			CacheUtils.deleteRecursively(this.file);
		} catch (Throwable e) {
		}
	}
}
