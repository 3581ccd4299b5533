/*
 * Receives broadcasts and turns two error actions into short toasts, shown through the map
 * screen's context; any other action is ignored.
 */
package com.nd.meltelix.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/**
 * Tells the user why the map cannot locate: a failed key check or no network.
 */
final class LocationErrorReceiver extends BroadcastReceiver {
    private BaiduMapSDKDemoActivity activity;

    LocationErrorReceiver(BaiduMapSDKDemoActivity act) {
        activity = act;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // The comparison is called on the literal string, so a broadcast with a null action
        // matches neither branch and shows nothing.
        if ("permission check error".equals(action)) {
            Toast.makeText(activity.context, "地图授权验证出错", Toast.LENGTH_SHORT).show();
        } else if ("network error".equals(action)) {
            Toast.makeText(activity.context, "网络出错", Toast.LENGTH_SHORT).show();
        }
    }
}
