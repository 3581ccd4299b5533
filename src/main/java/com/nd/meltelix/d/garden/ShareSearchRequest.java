package com.nd.meltelix.d.garden;

import android.content.Context;

import com.nd.meltelix.flavor.RpcRequests;
import com.nd.meltelix.d.user.SignedUserRequest;
import com.nd.meltelix.contact.JsonResponseHandler;
import com.nd.meltelix.network.request.HttpMethod;

import org.json.JSONObject;

/**
 * POST request to share/search. The search method builds a JSON body with keyword, a page size of
 * 20, the page number and, if present, the update timestamp, signs it with the same path string
 * and routes the response to a SharePostListCallback through JsonResponseHandler.
 */
public final class ShareSearchRequest extends SignedUserRequest {
	
	 @Override
	    public final HttpMethod getMethod() {
		 return HttpMethod.POST;
	 }
	    
	    @Override
	    public final String getPath() {
	        return "share/search";
	    }
	    
	    /**
	     * 搜索干货帖子
	     * 
	     * @param c
	     * @param keyword 搜索的关键字
	     * @param numperpage 分页，页大小（未使用，固定传20）
	     * @param pagenum 分页，页码
	     * @param updateTimestamp 变更时间戳
	     * @param callback 返回共享贴子
	     */
	    public static void search(final Context c, final String keyword,final int numperpage,int pagenum, long updateTimestamp,final SharePostListCallback callback) {
	    	JSONObject raw = new JSONObject();
	    	try {
	    		raw.put("keyword", keyword);
	    		raw.put("numperpage", 20);
	    		raw.put("pagenum", pagenum);	    		
	    		// As in the note paging request, the timestamp is added only past the first page
	    		// and when known: pagenum 2 with 800 adds it, while pagenum 1 or Long.MIN_VALUE
	    		// leaves it out.
	    		if (pagenum != 1 && updateTimestamp != Long.MIN_VALUE) {
					raw.put("updatetimestamp", updateTimestamp);
				}
	    	} catch (final Exception e) {
			}
	    	final ShareSearchRequest request = new ShareSearchRequest();
			// The path given to buildSignedParams repeats getPath(), so both have to change
			// together.
			request.execute(c, null, RpcRequests.buildSignedParams("share/search", raw),new JsonResponseHandler(callback));
	    }
}
