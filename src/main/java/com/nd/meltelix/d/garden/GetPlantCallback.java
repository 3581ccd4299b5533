/*
 * Turns a plant-fetch response into a GardenPlantData object for subclasses. onSuccess walks
 * result.data.gardenplant and re-parses that object's JSON text with CacheUtils, then always calls
 * onPlantLoaded, passing null when any step fails. onFailure and both loading hooks do nothing.
 */
package com.nd.meltelix.d.garden;

import com.common.util.CacheUtils;
import com.nd.meltelix.data.structure.GardenPlantData;
import com.nd.meltelix.contact.HttpResult;
import com.nd.meltelix.contact.ResponseCallback;

import org.json.JSONObject;

/**
 * 获取植物的动作
 */

    public abstract class GetPlantCallback implements ResponseCallback {
        /**
         * This is final and empty, so subclasses cannot react to a failed request.
         */
        @Override
        public final void onFailure(HttpResult content) {
        }

        @Override
        public final void onSuccess(HttpResult content) {
            JSONObject body = content.body;
            GardenPlantData plantData = null;
            try {
                // Each getJSONObject throws if its key is missing; the catch below then leaves
                // plantData as null.
                JSONObject jsonResult = body.getJSONObject("result");
                JSONObject jsonData = jsonResult.getJSONObject("data");
                JSONObject jsonPlant = jsonData.getJSONObject("gardenplant");

                plantData = CacheUtils.parseGardenPlantData(jsonPlant.toString());
            } catch (Exception e) {
            }
            // This runs on every successful response, so implementations must handle a null plant.
            onPlantLoaded(plantData);
        }

        /**
         * 当完成植物数据的加载后调用
         *
         * @param plantData, 植物数据, 失败时, 返回null
         */
        protected abstract void onPlantLoaded(GardenPlantData plantData);

        @Override
        public void showLoading() {
        }

        @Override
        public void hideLoading() {
        }
    }
