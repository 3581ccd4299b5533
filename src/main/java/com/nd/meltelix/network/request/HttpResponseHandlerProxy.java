/*
 * Wraps a JsonHttpResponseHandler so each request and response step is written to the debug log
 * under one tag before being passed on. Every callback logs, then forwards to the delegate, or to
 * the library base class when there is no delegate. The JSONObject success path also hands the
 * response to a ResponseListener on a background CallbackTask. The only way in is create(), which
 * avoids wrapping a proxy twice. Its constructor shares the tag with a CacheKeyAware delegate.
 */
package com.nd.meltelix.network.request;

import android.text.TextUtils;
import android.util.Log;

import com.loopj.android.http.ResponseHandlerInterface;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.nd.meltelix.contact.CacheKeyAware;

import java.net.URI;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 网络请求回调的处理类.
 * <p>
 * 记录请求与返回的日志, 并将回调转发给被代理的处理者.
 */
public final class HttpResponseHandlerProxy extends JsonHttpResponseHandler implements ResponseHandlerInterface {

	private final String tag;
	/**
	 * Used only to read the connect and response timeouts for logging in onStart; may be null.
	 */
	private final AsyncHttpClient timeouts;
	private final HttpMethod method;
	private final String body;
	/**
	 * Receives the parsed JSONObject response only when it is a ResponseListener.
	 */
	private final RequestSpec listener;
	/**
	 * May be null; every callback then falls back to the superclass behaviour.
	 */
	private final JsonHttpResponseHandler delegate;

	private HttpResponseHandlerProxy(String tag, AsyncHttpClient timeouts,
			HttpMethod method, String body, RequestSpec listener,
			JsonHttpResponseHandler delegate) {
		this.tag = tag;
		this.timeouts = timeouts;
		this.method = method;
		this.body = body;
		this.listener = listener;
		this.delegate = delegate;

		// Gives a cache-aware delegate the same tag used in these logs, so cached entries and log
		// lines share one key.
		if (this.delegate instanceof CacheKeyAware) {
			((CacheKeyAware) delegate).setCacheKey(tag);
		}
	}

	public static ResponseHandlerInterface create(String tag, AsyncHttpClient timeouts,
			HttpMethod method, String body, RequestSpec listener,
			JsonHttpResponseHandler delegate) {
		HttpResponseHandlerProxy filter = null;
		// An existing proxy is returned unchanged and the other arguments are ignored, so wrapping
		// twice does not double the logging or the listener callback.
		if (delegate instanceof HttpResponseHandlerProxy) {
			filter = (HttpResponseHandlerProxy) delegate;
		}
		if (filter == null) {
			// Empty or null tags become a timestamp such as "[1234]", so the log lines of one
			// request can still be matched.
			if (TextUtils.isEmpty(tag)) {
				tag = "[" + System.currentTimeMillis() + "]";
			}
			filter = new HttpResponseHandlerProxy(tag, timeouts, method, body,
					listener, delegate);
		}
		return filter;
	}

	/**
	 * The A/B/C prefixes in these log lines tell the overloads apart; a line's letter marks which
	 * overload logged it.
	 */
	@Override
	public final void onSuccess(int statusCode, Header[] headers, String response) {
		Log.d("HttpResponseHandlerGlobalProxy", tag
				+ "C.onSuccess(int, Header[], String)");
		Log.d("HttpResponseHandlerGlobalProxy", tag + "C.statusCode= "
				+ statusCode);
		// Null arrays and null entries are skipped, so logging never throws before the delegate is
		// called.
		if (headers != null) {
			for (Header header : headers) {
				if (header != null) {
					Log.d("HttpResponseHandlerGlobalProxy", tag
							+ "C.headers= " + header.toString());
				}
			}
		}
		Log.d("HttpResponseHandlerGlobalProxy", tag + "C.response= " + response);
		// Falling back to super keeps the base handler's default handling when no delegate was
		// supplied.
		if (null == delegate) {
			super.onSuccess(statusCode, headers, response);
		} else {
			delegate.onSuccess(statusCode, headers, response);
		}
	}

	@Override
	public final void onFailure(int statusCode, Header[] headers, String response,
			Throwable t) {

		Log.d("HttpResponseHandlerGlobalProxy", tag
				+ "A.onFailure(int, Header[], String, Throwable)");
		Log.d("HttpResponseHandlerGlobalProxy", tag + "A.statusCode= "
				+ statusCode);
		if (headers != null) {
			for (Header header : headers) {
				if (header != null) {
					Log.d("HttpResponseHandlerGlobalProxy", tag
							+ "A.headers= " + header.toString());
				}
			}
		}
		Log.d("HttpResponseHandlerGlobalProxy", tag + "A.response= " + response);
		Log.d("HttpResponseHandlerGlobalProxy", tag + "A.throwable= " + t);
		if (null == delegate) {
			super.onFailure(statusCode, headers, response, t);
		} else {
			delegate.onFailure(statusCode, headers, response, t);
		}
	}

	/**
	 * Failure with a JSON array body; logs the throwable before the body, unlike the String
	 * overload.
	 */
	@Override
	public final void onFailure(int statusCode, Header[] headers, Throwable t,
			JSONArray response) {
		Log.d("HttpResponseHandlerGlobalProxy", tag
				+ "B.onFailure(int, Header[], Throwable, JSONArray)");
		Log.d("HttpResponseHandlerGlobalProxy", tag + "B.statusCode= "
				+ statusCode);
		if (headers != null) {
			for (Header header : headers) {
				if (header != null) {
					Log.d("HttpResponseHandlerGlobalProxy", tag
							+ "B.headers= " + header.toString());
				}
			}
		}
		Log.d("HttpResponseHandlerGlobalProxy", tag + "B.throwable= " + t);
		Log.d("HttpResponseHandlerGlobalProxy", tag + "B.response= " + response);
		if (null == delegate) {
			super.onFailure(statusCode, headers, t, response);
		} else {
			delegate.onFailure(statusCode, headers, t, response);
		}
	}

	/**
	 * Same steps for a JSONObject failure body.
	 */
	@Override
	public final void onFailure(int statusCode, Header[] headers, Throwable t,
			JSONObject response) {
		Log.d("HttpResponseHandlerGlobalProxy", tag
				+ "C.onFailure(int, Header[], Throwable,JSONObject)");
		Log.d("HttpResponseHandlerGlobalProxy", tag + "C.statusCode= "
				+ statusCode);
		if (headers != null) {
			for (Header header : headers) {
				if (header != null) {
					Log.d("HttpResponseHandlerGlobalProxy", tag
							+ "C.headers= " + header.toString());
				}
			}
		}
		Log.d("HttpResponseHandlerGlobalProxy", tag + "C.throwable= " + t);
		Log.d("HttpResponseHandlerGlobalProxy", tag + "C.response= " + response);
		if (null == delegate) {
			super.onFailure(statusCode, headers, t, response);
		} else {
			delegate.onFailure(statusCode, headers, t, response);
		}
	}

	/**
	 * Array success bodies skip the listener; only the JSONObject overload starts a CallbackTask.
	 */
	@Override
	public final void onSuccess(int statusCode, Header[] headers, JSONArray response) {
		Log.d("HttpResponseHandlerGlobalProxy", tag
				+ "A.onSuccess(int, Header[], JSONArray)");
		Log.d("HttpResponseHandlerGlobalProxy", tag + "A.statusCode= "
				+ statusCode);
		if (headers != null) {
			for (Header header : headers) {
				if (header != null) {
					Log.d("HttpResponseHandlerGlobalProxy", tag
							+ "A.headers= " + header.toString());
				}
			}
		}
		Log.d("HttpResponseHandlerGlobalProxy", tag + "A.response= " + response);
		if (null == delegate) {
			super.onSuccess(statusCode, headers, response);
		} else {
			delegate.onSuccess(statusCode, headers, response);
		}
	}

	@Override
	public final void onSuccess(int statusCode, Header[] headers, JSONObject response) {
		Log.d("HttpResponseHandlerGlobalProxy", tag
				+ "B.onSuccess(int, Header[], JSONObject)");
		Log.d("HttpResponseHandlerGlobalProxy", tag + "B.statusCode= "
				+ statusCode);
		if (headers != null) {
			for (Header header : headers) {
				if (header != null) {
					Log.d("HttpResponseHandlerGlobalProxy", tag
							+ "B.headers= " + header.toString());
				}
			}
		}
		Log.d("HttpResponseHandlerGlobalProxy", tag + "B.response= " + response);

		// Any other listener type, or null, gets no CallbackTask; only the delegate sees the
		// response.
		if (listener instanceof ResponseListener) {
			final ResponseListener handler = (ResponseListener) listener;

			// 在后台线程中交给监听者处理返回数据
			new CallbackTask(this, handler, statusCode, response).execute();
		}

		// The delegate is called right after the CallbackTask is queued, without waiting for it,
		// so neither side can rely on the other having finished.
		if (null == delegate) {
			super.onSuccess(statusCode, headers, response);
		} else {
			delegate.onSuccess(statusCode, headers, response);
		}
	}

	@Override
	public final void setRequestURI(URI requestUrl) {
		// The log line pairs the HTTP method with the URI, e.g. "[1234]Request>> POST, <uri>".
		Log.d("HttpResponseHandlerGlobalProxy", tag + "Request>> " + this.method
				+ ", " + requestUrl);
		// 请求地址只交给父类处理, 不转发给被代理的处理者
		super.setRequestURI(requestUrl);
	}

	@Override
	public final void setRequestHeaders(Header[] headers) {
		if (headers != null) {
			for (Header header : headers) {
				if (header != null) {
					Log.d("HttpResponseHandlerGlobalProxy", tag + "Header >> "
							+ header.getName());
				}
			}
		}
		if (null == delegate) {
			super.setRequestHeaders(headers);
		} else {
			// Unlike the URI, headers reach the delegate.
			delegate.setRequestHeaders(headers);
		}
	}

	@Override
	public final void onStart() {
		// Timeout and body lines are logged only when a client was supplied.
		if (timeouts != null) {
			String ct = timeouts.getConnectTimeout() + "(ms)";
			String rt = timeouts.getResponseTimeout() + "(ms)";
			// 请求内容含有签名和token, 日志中只记录其长度
			String rb = (body == null) ? "(null)" : body.length() + "(chars)";
			Log.d("HttpResponseHandlerGlobalProxy", tag
					+ "onStart() client >> ConnectTimeout= " + ct);
			Log.d("HttpResponseHandlerGlobalProxy", tag
					+ "onStart() client >> ResponseTimeout= " + rt);
			Log.d("HttpResponseHandlerGlobalProxy", tag
					+ "onStart() RequestBody= " + rb);
		}

		if (null == delegate) {
			super.onStart();
		} else {
			delegate.onStart();
		}

		// Logged after forwarding, so it marks that the delegate's onStart returned.
		Log.d("HttpResponseHandlerGlobalProxy", tag + "onStart().go.");
	}

	@Override
	public final void onFinish() {
		// Bracketing logs before and after forwarding show how long the delegate's onFinish ran.
		Log.d("HttpResponseHandlerGlobalProxy", tag + "onFinish().receive.");

		if (null == delegate) {
			super.onFinish();
		} else {
			delegate.onFinish();
		}

		Log.d("HttpResponseHandlerGlobalProxy", tag + "onFinish().done.");
	}

}
