/*
 * Reports device and app details to the user/collect path as a signed POST. reportDeviceInfo
 * gathers the platform, model, OS version, channel and app version. The overridden execute drops
 * the request when no network is available. The reply goes to a plain JsonHttpResponseHandler, so
 * no code here acts on it.
 */
package com.nd.meltelix.d.garden;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.common.util.CacheUtils;
import com.nd.meltelix.MelteLixApp;
import com.nd.meltelix.data.structure.ConvertJsonRequestParams;
import com.nd.meltelix.flavor.RpcRequests;
import com.nd.meltelix.d.user.SignedUserRequest;
import com.nd.meltelix.network.request.HttpMethod;
import com.nd.meltelix.util.AppUtils;

import java.util.Map;

import org.json.JSONObject;

public final class UserCollectRequest extends SignedUserRequest {
    @Override
    public final HttpMethod getMethod() {
        return HttpMethod.POST;
    }

    @Override
    public final void execute(Context context, Map<String, String> headers, ConvertJsonRequestParams params, com.loopj.android.http.JsonHttpResponseHandler callback) {
        // Without a network the method returns quietly and the handler gets no callbacks at all;
        // otherwise the base class's sendRequest sends it.
        if (!CacheUtils.isNetworkAvailable(context)) {
            return;
        }
        super.sendRequest(context, headers, params, callback);
    }

    @Override
    public final String getPath() {
        return "user/collect";
    }

    public static void reportDeviceInfo() {
        MelteLixApp app = MelteLixApp.getInstance();
        String platform = "android";
        // A model M and fingerprint F become M/F, putting both in one field.
        String devModel = Build.MODEL + "/" + Build.FINGERPRINT;
        String devVersion = Build.VERSION.RELEASE;

        String channel = "";
        try {
            String packageName = app.getPackageName();
            ApplicationInfo appInfo = app.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            // Any failure here, such as absent application meta-data, leaves channel as the empty
            // string. A missing key yields null, which is replaced below.
            channel = appInfo.metaData.getString("UMENG_CHANNEL");
        } catch (Exception e) {
            // Do nothing.
        }

        JSONObject json = new JSONObject();
        try {
            if (channel == null) {
                channel = "";
            }
            json.put("platform", platform);
            json.put("devmodel", devModel);
            json.put("devversion", devVersion);
            json.put("channel", channel);
            json.put("appversion", AppUtils.getVersionName(app));
        } catch (Exception e) {
            // Do nothing.
        }

        String path = "user/collect";
        ConvertJsonRequestParams params = RpcRequests.buildSignedParams(path, json);
        new UserCollectRequest().execute(app, null, params, new com.loopj.android.http.JsonHttpResponseHandler());
    }
}
