/*
 * Turns a list response into Baike page beans plus the server's update timestamp and passes both
 * to onListLoaded. Loading hooks do nothing and failures are ignored here.
 */
package com.nd.meltelix.d.garden;

import com.common.util.CacheUtils;
import com.nd.meltelix.data.structure.BaikePageBean;
import com.nd.meltelix.contact.HttpResult;
import com.nd.meltelix.contact.ResponseCallback;

import java.util.List;

import org.json.JSONObject;

public abstract class BaikeListCallback implements ResponseCallback {
    @Override
    public final void showLoading() {
        // do nothing
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public final void onSuccess(HttpResult result) {
        // The list is parsed from the whole body by CacheUtils, separately from the timestamp read
        // below.
        List<BaikePageBean> baikeList = CacheUtils.parseBaikePages(result.body);
        // Long.MIN_VALUE marks a missing result.data.updatetimestamp. fetchSearch treats that
        // value as no timestamp and leaves the field out of the next request.
        long timestamp = Long.MIN_VALUE;

        try {
            JSONObject body = result.body;
            JSONObject jResult = body.getJSONObject("result");
            JSONObject jData = jResult.getJSONObject("data");
            timestamp = jData.getLong("updatetimestamp");
        } catch (Exception e) {
            // Do nothing.
        }

        // 回调
        onListLoaded(baikeList, timestamp);
    }

    @Override
    public void onFailure(HttpResult result) {

    }

    /**
     * 处理已获取的项目列表。
     * @param baikes 请求的数据项列表。
     * @param last_update_ts 在返回数据中的更新时间戳。
     */
    protected abstract void onListLoaded(List<BaikePageBean> baikes, long last_update_ts);
}
