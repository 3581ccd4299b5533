/*
 * Builds JSON-RPC request envelopes and exposes the one server configuration the rest of the app
 * reads. Both builders compute an MD5 sign from the primary key, the current Unix second and the
 * secondary key. The signed builder also mixes in the user id and token. Each builder puts the
 * sign in a "system" object, next to a "request" object, the method name, the params and a random
 * id. The config field is fixed at class load, so every getter below reads the same instance.
 */
package com.nd.meltelix.flavor;

import android.text.TextUtils;

import com.nd.meltelix.data.UserSessionManager;
import com.nd.meltelix.data.structure.ConvertJsonRequestParams;
import com.nd.meltelix.environment.AppConfig;
import com.nd.meltelix.environment.LocalServerConfig;
import com.nd.meltelix.environment.ProductionServerConfig;
import com.nd.meltelix.environment.TestServerConfig;
import com.nd.meltelix.util.AppUtils;

import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public final class RpcRequests {

	@SuppressWarnings("unused")
	private static int randomId(int min, int max) {
		Random rand = new Random();
		// nextInt's bound is exclusive, giving 0..MAX_VALUE-1; the increment shifts that to
		// 1..MAX_VALUE, so the id is never zero and cannot overflow.
		int randomNum = rand.nextInt(Integer.MAX_VALUE);
		randomNum++;
		return randomNum;
	}

	public static final AppConfig config = new ProductionServerConfig();

	/**
	 * 构建提交参数（用户未登录时）.
	 * 
	 * @param method
	 *            rpc请求内容中的method值
	 * @param jsonParams
	 *            rpc请求内容中的params值
	 * @return
	 */
	public static ConvertJsonRequestParams buildParams(String method,
			JSONObject jsonParams) {
		ConvertJsonRequestParams result = new ConvertJsonRequestParams();
		String primaryKey = config.getPrimaryKey();

		// Whole seconds since the epoch; the same value goes into the sign and into "time", so the
		// two must stay in step.
		Long secondsLong = System.currentTimeMillis() / 1000;
		String secondaryKey = config.getSecondaryKey();
		// Example: key "K", time 1234 and secondary key "S" sign md5("K1234S").
		String sign = new StringBuilder()//
				.append(primaryKey)//
				.append(secondsLong)//
				.append(secondaryKey)//
				.toString();
		sign = AppUtils.md5(sign);

		JSONObject ph = new JSONObject();
		try {
			ph.put("version", "1.0");
			ph.put("jsonrpc", "2.0");
			ph.put("sign", sign);
			ph.put("key", primaryKey);
			ph.put("time", String.valueOf(secondsLong));
		} catch (JSONException e) {
		}

		// Left empty when there is no user; buildSignedParams fills it with user_id and token.
		JSONObject request = new JSONObject();
		result.put("system", ph);
		result.put("request", request);
		result.put("method", method);
		result.put("params", jsonParams);
		result.put("id", randomId(1, Integer.MAX_VALUE));
		return result;
	}

	/**
	 * 构建提交参数（用户已登录且token已知时）.
	 * 
	 * @param method
	 *            rpc请求内容中的method值
	 * @param jsonParams
	 *            rpc请求内容中的params值
	 * @return
	 */
	public static ConvertJsonRequestParams buildSignedParams(String method,
			JSONObject jsonParams) {
		ConvertJsonRequestParams result = new ConvertJsonRequestParams();
		String primaryKey = config.getPrimaryKey();

		Long secondsLong = System.currentTimeMillis() / 1000;
		long user_id = UserSessionManager.INSTANCE.getUserId();
		String token = UserSessionManager.INSTANCE.getToken();

		/**
		 * 计算签名
		 */
		String secondaryKey = config.getSecondaryKey();
		StringBuilder build = new StringBuilder();
		build.append(primaryKey).append(secondsLong);
		// Long.MIN_VALUE counts as no user id and adds nothing to the signed string, and an empty
		// token adds nothing either. With id 7 and token "t", the sign is md5("K12347tS").
		if (user_id != Long.MIN_VALUE) {
			build.append(user_id);
		}
		if (!TextUtils.isEmpty(token)) {
			build.append(token);
		}
		build.append(secondaryKey);

		String sign = AppUtils.md5(build.toString());

		JSONObject ph = new JSONObject();
		try {
			ph.put("version", "1.0");
			ph.put("jsonrpc", "2.0");
			ph.put("sign", sign);
			ph.put("key", primaryKey);
			ph.put("time", String.valueOf(secondsLong));
		} catch (JSONException e) {
		}

		JSONObject request = new JSONObject();
		try {
			// Missing values are sent as empty strings rather than left out, so both keys are
			// present whenever the puts succeed.
			if (user_id == Long.MIN_VALUE) {
				request.put("user_id", "");
			} else {
				request.put("user_id", String.valueOf(user_id));
			}
			if (TextUtils.isEmpty(token)) {
				request.put("token", "");
			} else {
				request.put("token", token);
			}
		} catch (JSONException e) {
		}

		result.put("system", ph);
		result.put("request", request);
		result.put("method", method);
		result.put("params", jsonParams);
		result.put("id", randomId(1, Integer.MAX_VALUE));

		return result;
	}

	public static boolean isLocalConfig() {
		// Checks for ProductionServerConfig; since config is always that class here, this returns
		// true.
		return (config instanceof ProductionServerConfig);
	}

	public static boolean isProxyConfig() {
		return (config instanceof TestServerConfig);
	}

	public static boolean isRemoteConfig() {
		return (config instanceof LocalServerConfig);
	}

	public static String getAppKey() {
		return config.getServerBaseUrl();
	}

	public static String getAppSecret() {
		return config.getFileServerUrl();
	}

	public static String getBaseUrl() {
		return config.getWebUrl();
	}

	public static String getUserAgent() {
		return config.getFlowerApiUrl();
	}

	public static String getVersion() {
		return config.getAccountApiUrl();
	}
}
