/*
 * Single-call contract for sending a request; DatabaseCommunicator implements it and chains to
 * HttpRequestSender through it.
 */
package com.nd.meltelix.network.request;

import android.content.Context;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.nd.meltelix.data.structure.ConvertJsonRequestParams;

import java.util.Map;

public interface RequestDispatcher {

	public void execute2(Context context, RequestSpec listener,
			Map<String, String> headers, ConvertJsonRequestParams params,
			JsonHttpResponseHandler responseHandler);

}
