/*
 * When run, moves the owner's data source start time to the stored id.
 */
package com.nd.meltelix.fragment;

final class DelayedSelectRunnable implements Runnable {

	private BaseGridFragment owner;

	/** 列表项的id。 */
	private final long position;

	/**
	 * 构造函数。
	 *
	 * @param id 列表项的id。
	 */
	DelayedSelectRunnable(BaseGridFragment baseGridFragment, final long id) {
		owner = baseGridFragment;
		this.position = id;
	}

	@Override
	public final void run() {
		// Long.MIN_VALUE means there is no id, so the start time is left as it was.
		if (position != Long.MIN_VALUE) {
			owner.createDataSource().setStartTime(position);
		}
	}
}
