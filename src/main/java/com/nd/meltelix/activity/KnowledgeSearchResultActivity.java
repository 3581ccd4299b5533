/*
 * Shows knowledge search results. It reads the search_text and type extras, gives the header a
 * back button and a fixed title, and passes both values to the result fragment declared in the
 * layout.
 */
package com.nd.meltelix.activity;

import android.content.Intent;
import android.os.Bundle;

import com.nd.meltelix.R;
import com.nd.meltelix.fragment.KnowledgeSearchResultFragment;
import com.nd.meltelix.view.CommonHeadLM;

/**
 * 爱百科搜索结果界面.
 */
public class KnowledgeSearchResultActivity extends BaseMobclickActivity{
	private KnowledgeSearchResultFragment resultFragment;
	private String searchText;
	private String type;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_knowledge_search_result);
		Intent intent = getIntent();
		// The intent is read without a null check; performSearch in KnowledgeSearchBarActivity
		// fills both of these extras.
		searchText = intent.getStringExtra("search_text");
		type = intent.getStringExtra("type");
		CommonHeadLM l = (CommonHeadLM) this.findViewById(R.id.head);
		l.setLeftIcon(R.drawable.sl_btn_return);
		l.setLeftClickListener(new KnowledgeSearchResultCloseListener(this));
		l.setTitleText("搜索结果");

		resultFragment = (KnowledgeSearchResultFragment) getSupportFragmentManager()
				.findFragmentById(R.id.knowledge_search_result_fragment);
		// The fragment must exist in the layout under knowledge_search_result_fragment, because
		// the cast result is used directly.
		resultFragment.setKeyword(searchText);
		resultFragment.setCategory(type);
	}
}
