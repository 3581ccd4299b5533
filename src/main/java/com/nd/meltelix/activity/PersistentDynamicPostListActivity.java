/*
 * Screen that lists a user's dynamic posts. The intent supplies the header title and the user id,
 * and a MyDynamicFragment built from that id is added to the container. With no intent, only the
 * back button is set up.
 */
package com.nd.meltelix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.nd.meltelix.R;
import com.nd.meltelix.fragment.MyDynamicFragment;
import com.nd.meltelix.view.CommonHeadLM;

public class PersistentDynamicPostListActivity extends BaseMobclickActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_persitent_dynamic_post_list);

        CommonHeadLM head = (CommonHeadLM) findViewById(R.id.head);
        head.setLeftIcon(R.drawable.sl_btn_return);
        head.setLeftClickListener(new PersistentDynamicPostBackListener(this));

        Intent intent = activity.getIntent();

        if (intent != null) {
            // The title is read as a string extra, even though its key is "title_res_id".
            head.setTitleText(intent.getStringExtra("title_res_id"));

            // If "user_id" is missing, the fragment is created for id 0.
            Fragment fragment = MyDynamicFragment.newInstance(intent.getLongExtra("user_id", 0L));

            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.container, fragment)
                    .commit();
        }
    }
}
