/*
 * Notification screen with a header that has a back button and a fixed title.
 */
package com.nd.meltelix.activity;

import android.os.Bundle;

import com.nd.meltelix.R;
import com.nd.meltelix.view.CommonHeadLM;

public class NotifyActivity extends BaseMobclickActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notify);

        CommonHeadLM head = (CommonHeadLM) findViewById(R.id.head);
        head.setLeftIcon(R.drawable.sl_btn_return);
        // The back button's behavior comes from NotifyBackListener, which is given this activity.
        head.setLeftClickListener(new NotifyBackListener(this));
        head.setTitleText("通知");
    }
}
