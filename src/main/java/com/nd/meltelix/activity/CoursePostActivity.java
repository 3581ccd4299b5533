/*
 * Editor for publishing a course: a cover image, a title, a series text and a list of up to 10
 * text sections held in sections and shown through sectionAdapter. Series and section text come
 * back as activity results; a section result carries its 1-based position above the low 12 bits of
 * the request code, so the text is written into the matching entry. Any other result goes to
 * PhotoUtil with resultHandler for the cover. Publish and preview share one listener class, told
 * apart by PostAction.
 */
package com.nd.meltelix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.nd.meltelix.R;
import com.nd.meltelix.data.structure.CourseSection;
import com.nd.meltelix.data.structure.CourseTopic;
import com.nd.meltelix.data.type.PostAction;
import com.nd.meltelix.util.AppUtils;
import com.nd.meltelix.util.ViewUtil;
import com.nd.meltelix.util.PhotoUtil;
import com.nd.meltelix.util.ScaleCallback;
import com.nd.meltelix.view.CommonHeadLMR2;
import com.nd.meltelix.view.NoRollingListView;

import java.util.ArrayList;
import java.util.List;

public class CoursePostActivity extends BaseActivity {
	/**
	 * i is the 1-based number of the section shown in the message.
	 */
	static String incompleteSectionTip(int i) {
		return "请先完成段落 " + i + " 的文字输入";
	}
	ImageView coverImage;
	EditText titleInput;
	private RelativeLayout courseListLayout;
	private TextView listText;
	NoRollingListView sectionList;
	private TextView addSectionText;
	private TextView postText;
	private TextView previewText;
	ScrollView scrollView;
	
	CourseSectionAdapter sectionAdapter;
	
	/**
	 * topic collects the series text set from the 1025 result.
	 */
	final CourseTopic topic = new CourseTopic();
	final List<CourseSection> sections = new ArrayList<CourseSection>();
	
	CourseTopic draftTopic = null;
	List<CourseSection> draftSections = null;
	String draftTitle = null;
	
	void notifySectionsChanged() {
		sectionAdapter.notifyDataSetChanged();
	}
	
	// adds an empty section unless the limit is reached or the last section is still empty
	void addSection() {
		// Example: with 3 sections and the third's mContent empty, the toast asks to finish
		// section 3 and nothing is added; with 10 sections the limit toast wins before that check.
		int size = sections.size();
		if (size >= 10) {
			Toast.makeText(context, "最多只能添加10个段落", Toast.LENGTH_SHORT).show();
		} else if (size > 0 && TextUtils.isEmpty(sections.get(size - 1).mContent)) {
			Toast.makeText(context, incompleteSectionTip(size), Toast.LENGTH_SHORT).show();
		} else {
			sections.add(new CourseSection());
			sectionAdapter.notifyDataSetChanged();
			// Scrolls the page to the bottom so the new section comes into view, with a callback
			// built from this activity.
			AppUtils.scrollToBottom(scrollView, new SectionScrollCallback(this));
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// the low 12 bits hold the request type
		int requestType = requestCode & 0xFFF;
		// Example: request code 3 × 4096 + 1027 = 13315 gives type 1027 and extra 3, so index 2,
		// the third section.
		int requestExtra = requestCode >> 12;
		
		// The series result is compared against the whole code rather than the masked type, and is
		// applied only on RESULT_OK with non-empty text.
		if (requestCode == 1025) {
			if (resultCode == RESULT_OK) {
				String str = data.getStringExtra("seriesData");
				if (!TextUtils.isEmpty(str)) {
					str = str.trim();
					topic.topicSeries = str;
					listText.setText(topic.topicSeries);
				}
			}
		} else if (requestType == 1027) {
			// Unlike the series branch, a section result is applied whatever the result code, as
			// long as data is present.
			if (null != data) {
				String sectionData = data.getStringExtra("sectionData");
				if (!TextUtils.isEmpty(sectionData)) {
					int idx = requestExtra - 1;
					// Results whose position is outside the current list are dropped, so a bad or
					// stale extra cannot index past the end.
					if (idx >= 0 && idx < sections.size()) {
						CourseSection cs = sections.get(idx);
						// trim end space
						sectionData = sectionData.trim();
						// Trimmed text equal to the stored text causes no adapter refresh.
						if (!sectionData.equals(cs.mContent)) {
							cs.mContent = sectionData;
							sectionAdapter.notifyDataSetChanged();
						}
					}
				}
			}
			
		} else {
			// Anything not matched above is offered to PhotoUtil first; only unconsumed results
			// reach the base class.
			boolean consumed = PhotoUtil.handleResult(this, requestCode, resultCode, data, resultHandler);
			if (!consumed) {
				super.onActivityResult(requestCode, resultCode, data);
			}
		}
	}
	
	private ScaleCallback resultHandler = new CourseCoverResultHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_post_course);
		
		CommonHeadLMR2 head = (CommonHeadLMR2) findViewById(R.id.head);
		head.setLeftIcon(R.drawable.sl_btn_return);
		head.setLeftClickListener(new CoursePostBackListener(this));
		head.setTitleResId(R.string.course_head_name);
		
		scrollView = (ScrollView) findViewById(R.id.sv_course_scroll_view);
		coverImage = (ImageView) findViewById(R.id.iv_cover);
		titleInput = (EditText) findViewById(R.id.et_title);
		courseListLayout = (RelativeLayout) findViewById(R.id.rl_course_list);
		listText = (TextView) findViewById(R.id.tv_list);
		findViewById(R.id.rl_course_content);
		sectionList = (NoRollingListView) findViewById(R.id.lv_content);
		addSectionText = (TextView) findViewById(R.id.tv_add_section);
		findViewById(R.id.ll_course_bottom);
		postText = (TextView) findViewById(R.id.tv_post);
		previewText = (TextView) findViewById(R.id.tv_preview);
		
		// Set Behavior
		// 添加初始段落
		sections.add(new CourseSection());
		// The adapter is built after the first empty section is added, so the list opens with one
		// section.
		sectionAdapter = new CourseSectionAdapter(this);
		sectionList.setAdapter(sectionAdapter);
		titleInput.setOnEditorActionListener(new TitleEditorActionListener(this));
		titleInput.addTextChangedListener(new TitleTextWatcher(this));
		coverImage.setOnClickListener(new CoverClickListener(this));
		courseListLayout.setOnClickListener(new CourseListClickListener(this));
		addSectionText.setOnClickListener(new AddSectionClickListener(this));
		postText.setOnClickListener(new CoursePostActionListener(this, PostAction.PUBLISH));
		previewText.setOnClickListener(new CoursePostActionListener(this, PostAction.PREVIEW));
	}
	
	@Override
	protected void onDestroy() {
		ViewUtil.startFileTask(ViewUtil.getSubDir(this, "capture-images"));
		super.onDestroy();
	}

}
