/*
 * Checks the server's web version info off the main thread: onSuccess starts an AppWebVersionTask,
 * which calls fetchVersionInfo in the background and then hands the result and a CacheValidator to
 * onVersionChecked. Unless ignoreCache is set, new info is passed on only when it compares newer
 * than the copy cached under the app web version key. That cached copy is rewritten only when the
 * validator's isValid is called.
 */
package com.nd.meltelix.d.garden;

import com.common.util.CacheUtils;
import com.nd.meltelix.MelteLixApp;
import com.nd.meltelix.data.structure.AppWebVsnInfo;
import com.nd.meltelix.contact.HttpResult;
import com.nd.meltelix.contact.ResponseCallback;

import org.json.JSONObject;

/**
 * 异步检查应用内各种Web的版本情况。
 */
public abstract class AppWebVersionCallback implements ResponseCallback {
    /**
     * When true, freshness is not checked and the parsed server info is returned as it is.
     */
    private final boolean ignoreCache;

    public AppWebVersionCallback(boolean ignoreCache) {
        this.ignoreCache = ignoreCache;
    }

    /**
     * Returns null on any parse failure, and also when the cached info is at least as new as the
     * server's.
     */
    AppWebVsnInfo fetchVersionInfo(JSONObject json) {
        AppWebVsnInfo validInfo = null;
        com.google.gson.Gson converter = new com.google.gson.Gson();

        // 获取最新的信息
        AppWebVsnInfo newInfo = null;
        try {
            JSONObject result = json.getJSONObject("result");
            String dataJson = result.getJSONObject("data").toString();
            newInfo = converter.fromJson(dataJson, AppWebVsnInfo.class);
        } catch (Exception e) {
            // Do nothing.
        }

        // 如果不检查新鲜度，则退化成返回最新的信息
        if(ignoreCache) {
            return newInfo;
        }

        // 检查最新的信息是否已是旧的
        if (newInfo != null) {
            AppWebVsnInfo oldInfo = null;
            try {
                MelteLixApp app = MelteLixApp.getInstance();
                // With nothing cached, the text "{}" is parsed, so an info with default field
                // values becomes the comparison baseline.
                String oldJson = CacheUtils.getString(app, "app_web_vsn_info_key", "{}");
                oldInfo = converter.fromJson(oldJson, AppWebVsnInfo.class);
            } catch (Exception e) {
                // Do nothing.
            }

            if (newInfo.compareTo(oldInfo) > 0) {
                // 如果最新的信息要新，才返回最新的信息
                validInfo = newInfo;
            }
        }

        return validInfo;
    }

    protected abstract void onVersionChecked(HttpResult result, AppWebVsnInfo newest, CacheValidator validator);

    @Override
    public final void onSuccess(HttpResult result) {
        new AppWebVersionTask(this, result).execute();
    }

    @Override
    public void onFailure(HttpResult result) {

    }

    @Override
    public void showLoading() {
    }

    @Override
    public final void hideLoading() {
    }
}
