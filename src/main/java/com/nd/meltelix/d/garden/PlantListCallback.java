/*
 * Turns a plant-list response into GardenPlantData objects plus the list's update timestamp, and
 * always passes both to onPlantListLoaded. The list comes from CacheUtils.parsePlantList on the
 * whole body. The timestamp is read from result.data.updatetimestamp.
 */
package com.nd.meltelix.d.garden;

import com.common.util.CacheUtils;
import com.nd.meltelix.data.structure.GardenPlantData;
import com.nd.meltelix.contact.HttpResult;
import com.nd.meltelix.contact.ResponseCallback;

import java.util.List;

import org.json.JSONObject;

/**
 * 植物列表的动作
 */

    public abstract class PlantListCallback implements ResponseCallback {
        @Override
        public void onFailure(HttpResult content) {
        }

        @Override
        public final void onSuccess(HttpResult content) {
            JSONObject body = content.body;
            List<GardenPlantData> plantList = CacheUtils.parsePlantList(body);
            // Long.MIN_VALUE marks a missing timestamp; SchemeMarkPageRequest treats that same
            // value as "do not send".
            long updatetimestamp = Long.MIN_VALUE;
            try {
                JSONObject jsonData = body.getJSONObject("result").getJSONObject("data");
                // If "result", "data" or "updatetimestamp" is missing, the exception is swallowed
                // and the sentinel is kept.
                updatetimestamp = jsonData.getLong("updatetimestamp");
            } catch (Exception e) {
            }
            onPlantListLoaded(plantList, updatetimestamp);
        }

        @Override
        public final void showLoading() {
        }

        /**
         * 当加载的植物列表完成后调用
         *
         * @param plantList, 获取的植物列表
         * @param updateTimeStamp, 植物列表的时间戳
         */
        protected abstract void onPlantListLoaded(List<GardenPlantData> plantList, long updateTimeStamp);

        @Override
        public void hideLoading() {
        }
    }
