/*
 * Turns download byte counts into a whole-percent message published through the owning
 * DownloadUnzipTask.
 */
package com.nd.meltelix.util;

final class DownloadProgressListener implements IntervalListener {

	private DownloadUnzipTask task;

	DownloadProgressListener(DownloadUnzipTask task) {
		this.task = task;
	}

	@Override
	public final void onRangeChanged(long processed, long total) {
		// A zero total shows 0; otherwise the cast truncates, so 999 of 1000 shows 99.
		String s = "\u6b63\u5728\u4e0b\u8f7d\u8d44\u6e90 "
				+ (int) (total == 0L ? 0.0 : 100.0 * processed / total)
				+ "% ...";
		this.task.reportProgress(new String[] { s });
	}

}
