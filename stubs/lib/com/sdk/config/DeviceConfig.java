// Stands in for the device-info SDK settings holder: the texts used when collecting device information.
package com.sdk.config;

public class DeviceConfig {
    /** Used for any value that is missing. */
    public String defaultValue = "unknown";
    /** Between the screen height and width. */
    public String separator = "x";
    public String wifiNetworkType = "wifi";
    public String mobileNetworkType = "mobile";
}
