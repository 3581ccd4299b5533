/*
 * Screen that hosts a profile fragment declared in its layout and refreshes it on every resume
 * except the first after launch.
 */
package com.nd.meltelix.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.nd.meltelix.R;
import com.nd.meltelix.fragment.OtherHomepageFragmentExNew;

import java.util.concurrent.atomic.AtomicBoolean;

public class OtherHomepageActivityEx extends BaseMobclickActivity {

    /**
     * 当前Activity被启动后，是否有过第一次的响应resume。
     */
    private final AtomicBoolean firstResumeDone = new AtomicBoolean(false);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_homepage_ex);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // 第一次resume时不刷新，之后每次resume都进行刷新。
        if (firstResumeDone.getAndSet(true)) {
            // getAndSet returns the previous value: the first resume sees false and skips the
            // refresh, and every later resume sees true and refreshes the fragment found at
            // R.id.fragment.
            Fragment fgO = getSupportFragmentManager().findFragmentById(R.id.fragment);
            if (fgO instanceof OtherHomepageFragmentExNew) {
                OtherHomepageFragmentExNew fragment = (OtherHomepageFragmentExNew) fgO;
                if (fragment != null) {
                    fragment.refresh();
                }
            }
        }
    }
}
