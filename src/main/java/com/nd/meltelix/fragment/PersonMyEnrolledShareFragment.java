package com.nd.meltelix.fragment;

import android.os.Bundle;

import com.nd.meltelix.data.UserSessionManager;
import com.nd.meltelix.data.enums.ListFilter;

public class PersonMyEnrolledShareFragment extends FreeShareWaterfallFragment {

    /**
     * Arguments are set in the constructor, so the destination user is whoever is signed in when
     * the fragment is constructed.
     */
    public PersonMyEnrolledShareFragment() {
        long uid = UserSessionManager.INSTANCE.getUserId();
        Bundle args = new Bundle();
        args.putLong("key_destuserid", uid);
        this.setArguments(args);
    }

    @Override
    protected final String getCacheKey() {
        return "PersonMyEnrolledShare";
    }

    @Override
    protected final ListFilter getFilterType() {
        return ListFilter.ENROLLED;
    }
}
