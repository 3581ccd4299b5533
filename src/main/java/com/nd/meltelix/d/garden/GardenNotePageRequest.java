/*
 * POST request to garden/notepage for a plant's paged note list. fetchPage builds the JSON body,
 * signs it with the same path string and routes the response to a NoteListCallback through
 * JsonResponseHandler.
 */
package com.nd.meltelix.d.garden;

import android.content.Context;

import com.nd.meltelix.flavor.RpcRequests;
import com.nd.meltelix.d.user.SignedUserRequest;
import com.nd.meltelix.contact.JsonResponseHandler;
import com.nd.meltelix.network.request.HttpMethod;

import org.json.JSONObject;

/**
 * 获取植物（盆栽）的成长记录分页列表。
 *
 */
public final class GardenNotePageRequest extends SignedUserRequest {
    
    @Override
    public final HttpMethod getMethod() {
        return HttpMethod.POST;
    }
    
    @Override
    public final String getPath() {
        return "garden/notepage";
    }
    
    /**
     * 获取植物（盆栽）的成长记录分页列表
     * 
     * @param c
     * @param plantid 植物id
     * @param numperpage 页大小（未使用，固定传20）
     * @param pagenum 第几页
     * @param updateTimestamp 变更时间戳
     * @param callback 回调
     */
    public static void fetchPage(final Context c, long plantid, int numperpage,int pagenum, long updateTimestamp,final NoteListCallback callback) {
    	JSONObject raw = new JSONObject();
    	try {
			raw.put("plantid", plantid);
			raw.put("numperpage", 20);
			raw.put("pagenum", pagenum);
			// The timestamp is sent only past the first page and only when known, Long.MIN_VALUE
			// meaning none: pagenum 1 never sends it, pagenum 3 with 1500 sends updatetimestamp
			// 1500, pagenum 3 with Long.MIN_VALUE sends nothing.
			if (pagenum != 1 && updateTimestamp != Long.MIN_VALUE) {
				raw.put("updatetimestamp", updateTimestamp);
			}
		} catch (Exception e) {
		}

    	GardenNotePageRequest page = new GardenNotePageRequest();
		page.execute(c, null, RpcRequests.buildSignedParams("garden/notepage", raw), new JsonResponseHandler(callback));
    }
}
