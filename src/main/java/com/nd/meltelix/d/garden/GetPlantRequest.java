/*
 * Fetches one garden plant by id with a signed POST to "garden/plantget". getPlant puts the id
 * under "plantid", signs the body with the request path and executes it. A JsonResponseHandler
 * wraps the GetPlantCallback and delivers the result to it.
 */
package com.nd.meltelix.d.garden;

import android.content.Context;

import com.nd.meltelix.data.structure.ConvertJsonRequestParams;
import com.nd.meltelix.flavor.RpcRequests;
import com.nd.meltelix.contact.JsonResponseHandler;
import com.nd.meltelix.network.request.HttpMethod;
import com.nd.meltelix.d.user.SignedUserRequest;

import org.json.JSONObject;

/**
 * 获取植物请求
 *
 */

public final class GetPlantRequest extends SignedUserRequest {
    /**
     * 获取植物
     *
     * @param context 上下文
     * @param plant 植物ID
     * @param callback 回调函数
     */
    public static void getPlant(Context context, long plant, GetPlantCallback callback) {
        JSONObject params = new JSONObject();
        try {
            // The id is sent as a JSON number; a put failure is swallowed and the request goes out
            // without "plantid".
            params.put("plantid", plant);
        } catch (Exception e) {
        }
        GetPlantRequest request = new GetPlantRequest();
        ConvertJsonRequestParams requestParams = RpcRequests.buildSignedParams(request.getPath(), params);
        // The callback must be a GetPlantCallback, so a result reaches the caller only through
        // onPlantLoaded.
        request.execute(context, null, requestParams, new JsonResponseHandler(callback));
    }

    @Override
    public final HttpMethod getMethod() {
        return HttpMethod.POST;
    }

    @Override
    public final String getPath() {
        return GetPlantRequest.PATH;
    }

	private static final String PATH = "garden/plantget";
}
