/*
 * Holds one PaginationUserInfo in a public final field that cannot be reassigned.
 */
package com.nd.meltelix.activity;

import com.nd.meltelix.data.structure.PaginationUserInfo;

public final class ContactUserWrapper {
    public final PaginationUserInfo userInfo;

    public ContactUserWrapper(PaginationUserInfo userInfo) {
        this.userInfo = userInfo;
    }

}
