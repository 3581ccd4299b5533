package com.nd.meltelix.network.request;

import android.content.Context;

import com.net.http.n;
import com.nd.meltelix.data.structure.ConvertJsonRequestParams;

import java.util.Map;

/**
 * Starts a request and reports results through responseHandler.
 */
public interface RequestDispatcher {

	public void execute2(Context context, RequestSpec listener,
			Map<String, String> headers, ConvertJsonRequestParams params,
			n responseHandler);

}
