package com.nd.meltelix.util;

/**
 * Reports unzip progress as a truncated whole percent through the owning task's dialog; a zero
 * total shows 0, and 1 of 3 shows 33.
 */
final class UnzipProgressListener implements IntervalListener {

	private DownloadUnzipTask task;

	UnzipProgressListener(DownloadUnzipTask task) {
		this.task = task;
	}

	@Override
	public final void onRangeChanged(long processed, long total) {
		String s = "\u6b63\u5728\u89e3\u538b "
				+ (int) (total == 0L ? 0.0 : 100.0 * processed / total)
				+ "% ...";
		this.task.reportProgress(new String[] { s });
	}

}
