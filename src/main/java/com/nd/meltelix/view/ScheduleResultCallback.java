/*
 * Extends DeletePlantHandler so that after a plant deletion the base class shows its result, and a
 * deletion made by the user also runs the host's parent action.
 */
package com.nd.meltelix.view;

import android.app.Activity;

import com.nd.meltelix.d.garden.DeletePlantHandler;

final class ScheduleResultCallback
        extends DeletePlantHandler {

    ScheduleResultCallback(
            DeletePlantCallback host,
            Activity context) {
        super(context);

        this.host = host;
    }

    private DeletePlantCallback host;

    @Override
    protected final void showDeleteResult(boolean byUser,
                                          String plantName) {
        // The base result display runs first, then the follow-up action.
        super.showDeleteResult(byUser, plantName);

        if (byUser) {
            // Runs only when byUser is true; other deletions only show the result.
            host.parent.execute();
        }
    }
}
