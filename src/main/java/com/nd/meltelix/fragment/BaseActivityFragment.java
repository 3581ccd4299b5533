/*
 * Fragment base class that keeps its own reference to the host activity in a field that subclasses
 * and helper classes read. onAttach stores the host when it is a FragmentActivity, and onCreate
 * fills the field from getActivity() only if it is still null.
 */
package com.nd.meltelix.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

/**
 * 保存宿主Activity的Fragment基类
 */
abstract class BaseActivityFragment extends Fragment {

    protected final Fragment self = this;
    protected FragmentActivity activity;

    public final Intent getHostIntent() {
        Intent intent = null;
        try {
            // Fall back to the activity stored in onAttach()
            Activity a = getActivity();
            if (a == null) {
                a = activity;
            }
            if (a != null) {
                intent = a.getIntent();
            }
        } catch (Throwable e) {
        }
        return intent;
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        if (activity instanceof FragmentActivity) {
            this.activity = (FragmentActivity) activity;
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (null == activity) {
            activity = getActivity();
        }
    }

}
