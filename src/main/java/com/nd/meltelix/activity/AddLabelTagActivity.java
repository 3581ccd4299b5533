/*
 * Shows the tag-picking layout and sets its shared header: a back icon whose click
 * AddLabelTagBackListener handles, and the add-label title; a static helper hides the soft
 * keyboard for this screen.
 */
package com.nd.meltelix.activity;

import android.os.Bundle;

import com.nd.meltelix.R;
import com.nd.meltelix.util.ViewUtil;
import com.nd.meltelix.view.CommonHeadLM;

/**
 * Tag picker over AddLabelTagFragment; a chosen tag returns result 1014 with "label_tag_item_name".
 */
public class AddLabelTagActivity extends BaseMobclickActivity {

    /**
     * 隐藏键盘
     */
    static void hideKeyboard(AddLabelTagActivity activity) {
        // peekDecorView returns the window's decor view without creating one, so this is null
        // before the window has one.
        ViewUtil.hideKeyboard(activity, activity.getWindow().peekDecorView());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first, since findViewById below looks for the header in it.
        setContentView(R.layout.activity_add_label_tag);

        CommonHeadLM head = (CommonHeadLM) findViewById(R.id.head);
        head.setLeftIcon(R.drawable.sl_btn_return);
        head.setLeftClickListener(new AddLabelTagBackListener(this));
        head.setTitleResId(R.string.lt_add_label);
    }
}
