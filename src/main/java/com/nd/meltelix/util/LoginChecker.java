/*
 * Decides whether an action may go ahead without a login and, if not, tries an automatic login
 * from stored credentials. checkLoginWithParams reports success at once when a session exists or
 * when the request matches a configured no-login pattern. Otherwise it wraps the callback in
 * AutoLoginCallback and calls autoLogin, which restores the saved login info and sends a login
 * request whose outcome reaches that wrapper. showLoginPage opens LoginActivity for a result and
 * is guarded by LoginActivity.loginPageVisible. dialogAllowed is shared with the dialog listeners
 * so that only one confirmation dialog shows at a time.
 */
package com.nd.meltelix.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.common.util.CacheUtils;
import com.nd.meltelix.MelteLixApp;
import com.nd.meltelix.R;
import com.nd.meltelix.activity.LoginActivity;
import com.nd.meltelix.callback.PageActionListener;
import com.nd.meltelix.data.UserSessionManager;
import com.nd.meltelix.data.structure.UserLoginInfo;
import com.nd.meltelix.contact.CacheKeyAware;
import com.nd.meltelix.network.request.HttpMethod;
import com.nd.meltelix.network.request.RequestSpec;
import com.nd.meltelix.network.api.garden.login.LoginFlowListener;
import com.nd.meltelix.network.api.garden.login.LoginRequest;
import com.nd.meltelix.network.api.garden.login.LoginResponseHandler;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public final class LoginChecker {

	/**
	 * Shared single-dialog slot: AutoLoginCallback claims it with getAndSet(false) before showing
	 * a dialog, and DismissCallbackListener sets it back to true.
	 */
	static final AtomicBoolean dialogAllowed = new AtomicBoolean(true);

	/**
	 * 在当前顶层Activity上显示登录页面（异步）。
	 */
	public static void register() {
		// 注册到当前激活的页面上
		AppUtils2.runWithActivity(new LoginPromptCallback());
	}

	/**
	 * 显示登录页面。
	 */
	static void showLoginPage(Activity activity, SessionTimeoutHandler timeoutHandler,
			LoginResultListener loginResultListener) {

		if (activity == null) {
			return;
		}

		// Only a caller that finds the flag true gets past this check, and it leaves the flag
		// false; when the flag is already false, nothing happens, so the timeout handler does not
		// run and the listener is not handed on.
		if (LoginActivity.loginPageVisible.getAndSet(false)) {
			// 转到登录页
			if (timeoutHandler != null) {
				timeoutHandler.onTimeout();
			}

			if (activity instanceof com.nd.meltelix.util.LoginFlowListener) {
				com.nd.meltelix.util.LoginFlowListener lfl = (com.nd.meltelix.util.LoginFlowListener) activity;
				// The listener reaches only LoginFlowListener activities; for any other Activity it
				// is dropped.
				lfl.replaceHandler(loginResultListener);
			}

			// Request code 1012 is returned with the result to the Activity that started the login
			// page.
			Intent loginActivity = new Intent(activity, LoginActivity.class);
			loginActivity.putExtra("login_now", true);
			activity.startActivityForResult(loginActivity, 1012);

		}
	}

	public static void loginFromActivity(Activity activity, LoginResultListener loginResultListener) {
		LoginChecker.showLoginPage(activity, /* handler */null, loginResultListener);
	}

	public static void checkLogin(final Context theCtx, final LoginCallback callback) {
		checkLoginWithParams(theCtx, /* request */null, /* params */null, callback);
	}

	/**
	 * When a session exists or the request needs no login, onLoginResult(false) is called
	 * synchronously; otherwise the result arrives later through AutoLoginCallback. A null callback
	 * is allowed and simply receives nothing.
	 */
	public static void checkLoginWithParams(final Context theCtx, final RequestSpec request, Map<String, String> params,
			final LoginCallback callback) {

	    final String KEY = "LoginCheck";
        long time = System.currentTimeMillis();
        // The current-millis prefix tags every log line of this check, and the same string is set
        // as the cache key of a CacheKeyAware request.
        final String preLog = "[" + time + "]";

		if (request instanceof CacheKeyAware) {
			CacheKeyAware ai = (CacheKeyAware) request;
			ai.setCacheKey(preLog);
		}

		Log.d (KEY, preLog + "login-check::" + describeRequest (/* request */request));

		if (UserSessionManager.INSTANCE.isLoggedIn()) {
			Log.d(KEY, preLog + "has login, then go ahead.");
			if (callback != null) {
				callback.onLoginResult(false);
			}
		} else if (isLoginUnnecessary(/* theCtx */theCtx, /* request */request, /* params */params)) {
			Log.d(KEY, preLog + "login not yet, but unnecessary, then go ahead.");
			if (callback != null) {
				callback.onLoginResult(false);
			}
		}

		else {

		    final AutoLoginCallback callbackWrap = new AutoLoginCallback(preLog, callback, request, theCtx);
			autoLogin(callbackWrap, preLog);

		}

	}

	/**
	 * Returns true only when the request URL matches an entry of unnecessary_login_uri_feature
	 * (and its method list, if any); a null request always needs a login.
	 */
	private static boolean isLoginUnnecessary(final Context theCtx, final RequestSpec request,
			final Map<String, String> params) {

		boolean theFlag = true;

		if (request == null) {
			theFlag = false;
		} else {

			String uri = null;

			final HttpMethod theMethod = request.getMethod();
			final String theMethodStr = theMethod == null ? "" : theMethod.toString();

			final String thehost = request.getBaseUrl();
			final String theUri = request.getPath();

			// 只有加密接口才把params拼入uri
			if (request.isEncrypted()) {
				uri = CacheUtils.buildUrl(/* host */thehost, /* uri */theUri, /* params */params);
			} else {
				uri = CacheUtils.buildUrl(/* host */thehost, /* uri */theUri, (Map<String, String>) null);
			}

			final String[] cfgs = theCtx.getResources().getStringArray(R.array.unnecessary_login_uri_feature);

			// 配置格式：正则;方法1;方法2...，未列出方法时匹配所有方法
			if (cfgs != null && cfgs.length != 0) {
				for (final String p : cfgs) {
					if (p == null) {
						continue;
					}

					// Example: the entry "user/info;GET;POST" gives the regex "user/info" with the
					// methods GET and POST, while "news" alone matches any method.
					final String[] substrs = p.split(";");
					if (substrs == null || substrs.length == 0) {
						continue;
					}

					final String rexp = substrs[0];
					if (rexp == null) {
						continue;
					} else {
						// The regex is wrapped in (.*)? on both sides and checked with matches(),
						// so it acts as a substring search, and DOTALL lets the dot span line
						// breaks; only the regex part is trimmed.
						final Pattern pattern = Pattern.compile("(.*)?" + rexp.trim() + "(.*)?", Pattern.DOTALL);
						final Matcher matcher = pattern.matcher(uri);
						final boolean foundFlag = matcher.matches();

						boolean additionalCondition_foundFlag = true;

						// Listed methods restrict the match only when the request has a method; a
						// null method becomes "" above, so the regex alone decides.
						if (substrs.length > 1 && !TextUtils.isEmpty(theMethodStr)) {
							int pos = 1;

							boolean methodFoundFlag = false;
							while (pos < substrs.length) {
								if (theMethodStr.equalsIgnoreCase(substrs[pos])) {
									methodFoundFlag = true;
									break;
								}
								pos++;
							}
							additionalCondition_foundFlag = methodFoundFlag;
						}

						if (foundFlag && additionalCondition_foundFlag) {

							// theFlag is still true here, so the first matching entry ends the
							// search.
							return theFlag;
						}
						// eof-if
					}

				}
				// eof-for
			}
			// No entry matched, or the configured array was empty.
			theFlag = false;
		}
		return theFlag;
	}

	/**
	 * Builds a one-line log description of the form
	 * "HttpMethod=…,UriAppend=…,BaseUrl=…,Uri=…,IntfClass=…", or "(null)" when there is no
	 * request.
	 */
	public static String describeRequest(final RequestSpec request) {
		String result = "(null)";
		if (request != null) {
			final String theMethod = "HttpMethod=" + request.getMethod();
			final String uriAppend = ",UriAppend=" + request.isEncrypted();
			final String theHost = ",BaseUrl=" + request.getBaseUrl();
			final String theUri = ",Uri=" + request.getPath();
			final String theClazz = ",IntfClass=" + request.getClass().getSimpleName();

			result = theMethod + uriAppend + theHost + theUri + theClazz;
		}

		return result;
	}

	/**
	 * Every outcome reaches listener through the LoginFlowListener.wrap result: directly when
	 * offline, as onSelect(-1) when starting the request throws, and otherwise through
	 * LoginResponseHandler.
	 */
	public static void autoLogin(final PageActionListener listener,
	        final String logPrefix) {

		final MelteLixApp app = MelteLixApp.getInstance();

		// Reads the saved credentials through the application context; the legacy fallback below
		// runs only when this returns null.
		UserLoginInfo theInfo = AppUtils.loadLoginInfoV2(app);
		if (theInfo == null) {
			// 降级加载旧版本保存的登录信息，并对其中的密码做md5
			theInfo = AppUtils.loadLegacyLogin(app);
			if (theInfo != null) {
				theInfo.mPasswordMd5 = AppUtils.md5(theInfo.mPasswordMd5);
			}
		}
		Log.d("LoginCheck", logPrefix + "readed info from SharedRef = " + theInfo);
		if (theInfo != null) {
		    final StringBuilder sb = new StringBuilder();
			sb.append("try to resolve info and restore memory ...");
			Log.d("LoginCheck", logPrefix + sb);
			try {

				// The saved info is restored before the network check, so a session may already
				// count as logged in there; a failure here is only logged, and the login attempt
				// still goes ahead.
				CacheUtils.restoreLoginInfo(theInfo);

				sb.setLength(0);
				sb.append("try to resolve data and restore memory completed.");
				Log.d("LoginCheck", logPrefix + sb);
			} catch (Exception e) {
				sb.setLength(0);
				sb.append("try to resolve data and restore memory fail.");
				Log.w("LoginCheck", logPrefix + sb);

				Log.w("LoginCheck", e);
			}
		}

		final PageActionListener detectedListener = LoginFlowListener.wrap(/* context */app,
				/* callback */listener);

		Log.w("LoginCheck", logPrefix + "try to send the http-request for login-action.");

		// The do/while(false) body runs once; break skips the login request when offline.
		do {
			final boolean networkAvailable = CacheUtils.isNetworkAvailable(app);

			if (!networkAvailable) {
				Log.w("LoginCheck", logPrefix + "the network is not available.");

				// While offline, a session restored above counts as success; otherwise the
				// listener gets failure code -2.
				if (UserSessionManager.INSTANCE.isLoggedIn()) {
					if (detectedListener != null) {
						detectedListener.onRefresh();
					}
				} else {
					if (detectedListener != null) {
						detectedListener.onSelect(-2);
					}
				}

				break;
			}

			try {
				// When no saved info was found, theInfo is null and this read throws, so the catch
				// below reports onSelect(-1).
				final String userName = theInfo.mUserName;
				final String userPwd = theInfo.mPasswordMd5;
				Log.d("LoginCheck", logPrefix + "auto login ready ...");
				loginWithAccount(/* context */app, /* userName */userName, /* userPwd */userPwd, /* listener */detectedListener);
			} catch (Exception e) {
				final String errorMessage = e.getMessage();
				Log.w("LoginCheck", logPrefix + "auto login failure ...." + errorMessage);

				if (detectedListener != null) {
					detectedListener.onSelect(-1);
				}

			}
		} while (false);

	}

	public static void loginWithAccount(final Context context,
			final String name, final String pwd,
			final PageActionListener listener) {

		// The response goes to a LoginResponseHandler built with the same context, name, password
		// and listener, which is how the outcome reaches listener.
		LoginRequest.login(/* ctx */context, /* name */name, /* pwd */pwd,
				/* responseHandler */new LoginResponseHandler(context, name,
						pwd, false, listener));

	}

	/**
	 * True only when a session exists and matchesErrorCode accepts theCode against reqCtxObj with
	 * 6002; with no session, it is always false.
	 */
	public static boolean checkLoginResult(final int theCode, final JSONObject reqCtxObj) {
		boolean theFlag = false;

		if (UserSessionManager.INSTANCE.isLoggedIn()) {
			theFlag = CacheUtils.matchesErrorCode(theCode, reqCtxObj, 6002);
		}

		return theFlag;
	}

}
