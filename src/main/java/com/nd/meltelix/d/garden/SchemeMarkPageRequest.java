/*
 * Requests one page of the user's bookmarked schemes with a signed POST to
 * "garden/schememarkpage". getSchemeMarkPage always sends the page number and adds the other
 * fields only when they are set. The SchemeMarkPageCallback is wrapped in a JsonResponseHandler.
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
 * 获取具有的方案收藏请求
 */
public final class SchemeMarkPageRequest extends SignedUserRequest {

	/**
	 * 获取方案的收藏
	 *
	 * @param context 上下文
	 * @param pageNum 分页数
	 * @param countPerPage 每页请求的数据条数, 不大于0时不传
	 * @param timeStamp 更新的时间戳, 仅在非第一页且有效时传
	 * @param callback 回调函数
	 */
	public static void getSchemeMarkPage(Context context, int pageNum, int countPerPage, long timeStamp, SchemeMarkPageCallback callback) {
        JSONObject params = new JSONObject();
        try {
            params.put("pagenum", pageNum);
            // A count of zero or less is left out of the body.
            if(countPerPage > 0) {
                params.put("numperpage", countPerPage);
            }
            // The timestamp is sent only for later pages and only when it is not the
            // Long.MIN_VALUE sentinel. For example, page 2, count 0 and timestamp 1000 give
            // {pagenum:2, updatetimestamp:1000}, while page 1 with the same values gives
            // {pagenum:1}.
            if(1 != pageNum && Long.MIN_VALUE != timeStamp) {
                params.put("updatetimestamp", timeStamp);
            }
        } catch (Exception e) {
        }
        SchemeMarkPageRequest request = new SchemeMarkPageRequest();
        ConvertJsonRequestParams requestParams = RpcRequests.buildSignedParams(request.getPath(), params);
        request.execute(context, null, requestParams, new JsonResponseHandler(callback));
	}

    @Override
    public final HttpMethod getMethod() {
        return HttpMethod.POST;
    }

    @Override
    public final String getPath() {
        return SchemeMarkPageRequest.PATH;
    }

	private static final String PATH = "garden/schememarkpage";
}
