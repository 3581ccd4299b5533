/*
 * Shows a list screen for one knowledge type. The header gets a back button, a visible search
 * button and the title from the intent, and the layout's fragment receives the type name as its
 * keyword. Nothing past setContentView runs when there is no intent.
 */
package com.nd.meltelix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.nd.meltelix.R;
import com.nd.meltelix.fragment.KnowledgeMoreFragment;
import com.nd.meltelix.view.CommonHeadLMR2;

public class KnowledgeMoreActivity extends BaseMobclickActivity {
    /**
     * Filled from the key_type_name extra in onCreate and passed to the fragment.
     */
    String typeName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_knowledge_more);

		Intent intent = getIntent();
		if (intent != null) {

			String title = intent.getStringExtra("key_title_res_id");
			CommonHeadLMR2 l = (CommonHeadLMR2) this
					.findViewById(R.id.head);
			l.setLeftIcon(R.drawable.sl_btn_return);
			l.setLeftClickListener(new KnowledgeMoreBackListener(this));
			l.setTitleText(title);

			// 设置搜索按钮
			l.setRightIcon1(R.drawable.sl_nm_icon_search);
			l.setRightArea1Visibility(View.VISIBLE);
			// The same title is handed to the search listener.
			l.setRightClickListener1(new KnowledgeMoreSearchClickListener(
					this, title));

			// 显示知识详情
			KnowledgeMoreFragment fragment = (KnowledgeMoreFragment) getSupportFragmentManager()
					.findFragmentById(R.id.knowledge_more_fragment);
			typeName = intent.getStringExtra("key_type_name");
			// The fragment must be declared in activity_knowledge_more under
			// knowledge_more_fragment, because the cast result is used directly.
			fragment.setKeyword(typeName);

		}

	}
}
