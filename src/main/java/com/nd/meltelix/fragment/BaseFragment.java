/*
 * Base for fragments hosted by a ContentActivity subtype. onCreateView inflates the subclass
 * layout, casts the inherited activity to T and hands the view to initViews. onActivityCreated
 * then takes the host's support FragmentManager and calls initData. goBack depends on
 * fragmentManager, which stays null until onActivityCreated runs while the fragment is added.
 */
package com.nd.meltelix.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nd.meltelix.activity.ContentActivity;

public abstract class BaseFragment<T extends ContentActivity>
        extends BaseActivityFragment {
    private FragmentManager fragmentManager = null;

    protected abstract void initViews(View view);

    protected T activity2 = null;

    protected abstract int getLayoutId();

    protected abstract void initData();

    protected View contentView = null;

    private String TAG = this.getClass().getSimpleName();

    /**
     * Searches inside contentView, so it only works after onCreateView has inflated the layout;
     * before that contentView is null.
     */
    public final View findViewById(int ResId) {
        return contentView.findViewById(ResId);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (isAdded()) {
            fragmentManager = activity2.getSupportFragmentManager();
            initData();
        }

    }

    /**
     * Finishes the host activity when the back stack is empty, otherwise pops one entry; before
     * onActivityCreated sets fragmentManager it does nothing.
     */
    protected void goBack() {
        if (fragmentManager != null) {
            if (fragmentManager.getBackStackEntryCount() == 0
                    && activity2 != null) {
                activity2.finish();
            }
            else {
                fragmentManager.popBackStack();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {

        contentView = inflater.inflate(getLayoutId(), null);
        // Any click listener makes the root clickable, so taps on empty parts of the root are
        // consumed there rather than passed on.
        contentView.setOnClickListener(new ContentClickListener(this));

        if (isAdded()) {
            activity2 = (T) activity;
            getResources();
        }
        initViews(contentView);

        return contentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
