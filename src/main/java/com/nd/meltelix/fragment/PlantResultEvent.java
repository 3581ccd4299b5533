/*
 * Bus message whose Bundle GardenFragment reads for plant edit results.
 */
package com.nd.meltelix.fragment;

import android.os.Bundle;

public class PlantResultEvent {
    public final Bundle resultBundle;

    public PlantResultEvent(Bundle bundle) {
        this.resultBundle = bundle;
    }
}
