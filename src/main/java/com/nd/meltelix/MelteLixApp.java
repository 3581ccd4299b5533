package com.nd.meltelix;

import android.app.Activity;
import android.app.Application;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The application: the process-wide context and the activity in front.
 */
public class MelteLixApp extends Application {

    private static MelteLixApp instance;

    /** Set once the start-up screen has finished. */
    public static final AtomicBoolean startupComplete = new AtomicBoolean(false);

    /** The activity in front, kept by AppUtils2.setCurrentActivity. */
    public final AtomicReference<Activity> currentActivity = new AtomicReference<Activity>();

    public static MelteLixApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
