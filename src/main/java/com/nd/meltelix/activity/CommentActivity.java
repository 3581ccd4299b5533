/*
 * Comments screen under a common header whose left return icon is wired to CommentBackListener and
 * whose title reads 评论.
 */
package com.nd.meltelix.activity;

import android.os.Bundle;

import com.nd.meltelix.R;
import com.nd.meltelix.view.CommonHeadLM;

/**
 * Comments screen: a header with a back button over CommentFragment.
 */
public class CommentActivity extends BaseMobclickActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);

        // R.id.head belongs to activity_comment, so it can only be found after setContentView.
        CommonHeadLM head = (CommonHeadLM) findViewById(R.id.head);
        head.setLeftIcon(R.drawable.sl_btn_return);
        head.setLeftClickListener(new CommentBackListener(this));
        head.setTitleText("评论");
    }
}
