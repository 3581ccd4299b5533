package com.nd.meltelix.activity;

import android.content.Intent;

/**
 * Runs once the new, empty section has been scrolled into view and opens its text editor. The
 * request code carries the 1-based section number above the low 12 bits, as onActivityResult
 * reads it.
 */
final class SectionScrollCallback implements Runnable {

	private CoursePostActivity activity;

	SectionScrollCallback(CoursePostActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		int number = activity.sections.size();
		Intent intent = new Intent(activity.context, CourseSectionActivity.class);
		// Any type other than 1 edits a section.
		intent.putExtra("KEY_TYPE", 2);
		intent.putExtra("sectionData", activity.sections.get(number - 1).mContent);
		activity.startActivityForResult(intent, (number << 12) | 1027);
	}
}
