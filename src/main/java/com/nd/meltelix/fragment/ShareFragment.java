/*
 * Keeps the user id in the arguments under key_destuserid so it survives recreation, and asks the
 * base list for the MINE filter under one cache key shared by every user id.
 */
package com.nd.meltelix.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.nd.meltelix.data.enums.ListFilter;

/**
 * Share list of one user (MyOrOtherShareActivity): the shares the user created.
 */
public final class ShareFragment extends FreeShareWaterfallFragment {

    public static Fragment newInstance(long destUserid) {
        ShareFragment fragment = new ShareFragment();
        Bundle args = new Bundle();
        args.putLong("key_destuserid", destUserid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected final String getCacheKey() {
        return "MyOrOtherShare";
    }

    @Override
    protected final ListFilter getFilterType() {
        return ListFilter.MINE;
    }
}
