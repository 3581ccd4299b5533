/*
 * Hosts a free-share waterfall list below a header whose right icon is wired to
 * WaterfallShareClickListener, which is given this activity and the header. onCreate adds the
 * fragment from createListFragment and titles the header with getTitleText; subclasses override
 * these two hooks to show other lists. The FreeSharePostCallback methods open the full list, hand
 * mine-posts or enrolled-posts listeners to LoginChecker, or open the rule page.
 */
package com.nd.meltelix.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.nd.meltelix.R;
import com.nd.meltelix.fragment.FreeShareWaterfallFragment;
import com.nd.meltelix.util.LoginChecker;
import com.nd.meltelix.util.LoginCallback;
import com.nd.meltelix.view.CommonHeadLMR2;
import com.nd.meltelix.view.FreeSharePostCallback;

/**
 * 免费分享帖子列表
 */
public class FreeShareWaterfallPostListActivity extends BaseMobclickActivity implements FreeSharePostCallback {

    @Override
    public final void onAll() {
        // Always starts this base class, so even a subclass screen opens the full list here.
        activity.startActivity(new Intent(this.activity, FreeShareWaterfallPostListActivity.class));
    }

    @Override
    public final void onSubmit() {
        // LoginChecker receives the mine-posts listener as its callback, and the apply action
        // below does the same with the enrolled-posts listener.
        LoginChecker.checkLogin((Context) activity, (LoginCallback) new MinePostsTabListener(this));
    }

    @Override
    public final void onApply() {
        LoginChecker.checkLogin((Context) activity, (LoginCallback) new EnrolledPostsTabListener(this));
    }

    @Override
    public final void onView() {
        FreeShareActivity.openRulePage(this.activity);
    }
    /**
     * 获取标题
     */
    protected String getTitleText() {
        return "免费分享";
    };

    /**
     * 创建列表Fragment
     */
    protected Fragment createListFragment() {
        return new FreeShareWaterfallFragment();
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_free_share_waterfall_post_list);

        CommonHeadLMR2 headView = (CommonHeadLMR2) findViewById(R.id.head);
        headView.setLeftIcon(R.drawable.sl_btn_return);
        headView.setLeftClickListener(new FreeShareBackClickListener(this));
        headView.setTitleText(getTitleText());
        headView.setRightIcon1(R.drawable.sl_icon_moreshare);
        headView.setRightArea1Visibility(View.VISIBLE);
        headView.setRightClickListener1(new WaterfallShareClickListener(this, this, headView, this));

        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction trans = manager.beginTransaction();
        // createListFragment is called once per onCreate, so a subclass only needs to return a new
        // fragment.
        trans.add(R.id.ll_fragment_container, createListFragment());
        trans.commit();
    }
}
