/*
 * When its onResult is called it writes the chosen gender into UserSessionManager; the text
 * argument is ignored.
 */
package com.nd.meltelix.view;

import com.nd.meltelix.callback.TextCallback;
import com.nd.meltelix.data.UserSessionManager;
import com.nd.meltelix.data.enums.Gender;

final class GenderSaveCallback implements TextCallback {

    private final Gender gender;


    GenderSaveCallback(final GenderSaveClickListener clickListener, final Gender gender) {
        this.gender = gender;
    }


    @Override
    public final void onResult(final String subText) {
        UserSessionManager.INSTANCE.setGender(gender);
    }

}
