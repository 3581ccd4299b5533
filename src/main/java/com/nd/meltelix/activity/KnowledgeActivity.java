/*
 * Shows the knowledge home screen with a back button in the header, and uses a title resource id
 * from the launching intent as the header title when one is supplied.
 */
package com.nd.meltelix.activity;

import android.content.Intent;
import android.os.Bundle;

import com.nd.meltelix.R;
import com.nd.meltelix.view.CommonHeadLM;

/**
 * 爱百科首页.
 */
public class KnowledgeActivity extends BaseMobclickActivity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_knowledge);
        CommonHeadLM l = (CommonHeadLM) findViewById(R.id.head);
        l.setLeftIcon(R.drawable.sl_btn_return);
        l.setLeftClickListener(new KnowledgeBackListener(this));
        
        Intent intent = activity.getIntent();
        if(intent != null){
            // Integer.MIN_VALUE marks a missing extra, so setTitleResId runs only when
            // title_res_id was actually passed.
            int titleResId = intent.getIntExtra("title_res_id", Integer.MIN_VALUE);
            if (titleResId != Integer.MIN_VALUE) {
            	l.setTitleResId(titleResId);
			}
            
        }
	}
}
