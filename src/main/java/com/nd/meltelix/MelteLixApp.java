package com.nd.meltelix;

import android.app.Activity;
import android.app.Application;

import com.nd.meltelix.d.garden.UserCollectRequest;
import com.nd.meltelix.database.FlowerpotDatabase;
import com.nd.meltelix.util.ViewUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.sdk.config.DeviceConfig;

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

    /** Application and device information, collected at start. */
    private final ViewUtil deviceInfo = new ViewUtil();

    public static MelteLixApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The image loader must be configured before its first use.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        FlowerpotDatabase.setup(this);
        deviceInfo.init(this, new DeviceConfig());
        UserCollectRequest.reportDeviceInfo();
    }
}
