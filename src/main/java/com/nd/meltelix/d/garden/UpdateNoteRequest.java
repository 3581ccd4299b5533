/*
 * Updates an existing garden note with a signed POST to "garden/noteupdate". updateNote puts the
 * note id, content, handle map, period and picture id list into one JSON body, signs it with the
 * request path and executes it. The result goes to the UpdateNoteCallback through a
 * JsonResponseHandler.
 */
package com.nd.meltelix.d.garden;

import android.content.Context;

import com.nd.meltelix.data.structure.ConvertJsonRequestParams;
import com.nd.meltelix.flavor.RpcRequests;
import com.nd.meltelix.contact.JsonResponseHandler;
import com.nd.meltelix.network.request.HttpMethod;
import com.nd.meltelix.d.user.SignedUserRequest;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 修改一个笔记请求
 *
 */

public final class UpdateNoteRequest extends SignedUserRequest {
    /**
     * 修改笔记
     *
     * @param context 上下文
     * @param note 笔记ID
     * @param picIdList 图片ID列表
     * @param winfo 笔记内容
     * @param handleMap 操作类型
     * @param cycle 周期
     * @param callback 回调函数
     */
    public static void updateNote(Context context, long note, List<Long> picIdList,
                                  String winfo, int handleMap, int cycle, UpdateNoteCallback callback) {
        JSONObject params = new JSONObject();
        try {
            params.put("noteid", note);
            // The content goes under "content", the handle map under "handlemap" and the cycle
            // under "period".
            params.put("content", winfo);
            params.put("handlemap", handleMap);
            params.put("period", cycle);
            // The id list becomes a JSON array, so [3, 7] is sent as "pictureids":[3,7].
            params.put("pictureids", new JSONArray(picIdList));
        } catch (Exception e) {
        }
        UpdateNoteRequest request = new UpdateNoteRequest();
        ConvertJsonRequestParams requestParams = RpcRequests.buildSignedParams(request.getPath(), params);
        request.execute(context, null, requestParams, new JsonResponseHandler(callback));
    }

    @Override
    public final HttpMethod getMethod() {
        return HttpMethod.POST;
    }

    @Override
    public final String getPath() {
        return UpdateNoteRequest.PATH;
    }

    private static final String PATH = "garden/noteupdate";
}
