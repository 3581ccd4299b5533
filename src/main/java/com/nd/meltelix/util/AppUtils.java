package com.nd.meltelix.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Patterns;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.common.util.CacheUtils;
import com.google.gson.Gson;
import com.nd.meltelix.MelteLixApp;
import com.nd.meltelix.R;
import com.nd.meltelix.d.garden.SetJpushIdRequest;
import com.nd.meltelix.data.UserSessionManager;
import com.nd.meltelix.data.enums.FeedListType;
import com.nd.meltelix.data.structure.LabelPickupObject;
import com.nd.meltelix.data.structure.UserLoginInfo;
import com.umeng.analytics.MobclickAgent;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * App-wide helpers: text binding, flags, passwords, the saved login and analytics events.
 */
public final class AppUtils {

    private static final Pattern MENTION = Pattern.compile("<M (\\d+)>(.*?)</M>");
    private static final Pattern LABEL = Pattern.compile("#([^#\\s]+)#");

    public static void reportClickEvent(String eventId, String label) {
        MobclickAgent.onEvent(MelteLixApp.getInstance(), eventId, label);
    }

    /** An empty or null text leaves the view as it is. */
    public static void setTextIfNotEmpty(TextView view, String text) {
        if (!TextUtils.isEmpty(text)) {
            view.setText(text);
        }
    }

    /** Shows the text as HTML, line breaks kept; mention tags show as their plain "@name". */
    public static void setHtmlText(TextView view, String text) {
        view.setText(text == null ? "" : Html.fromHtml(text.replace("\n", "<br>")));
    }

    /** Adds the text in the given "0xRRGGBB" colour as an HTML font tag. */
    public static void appendColoredText(StringBuilder builder, String text, String color) {
        builder.append("<font color=\"").append(color.replace("0x", "#")).append("\">")
                .append(TextUtils.htmlEncode(text)).append("</font>");
    }

    /**
     * Shows the text with each mention "<M uid>@name</M>" as a link that hands uid to the listener;
     * false when there is no text.
     */
    public static boolean setClickableText(TextView view, String text, final IdClickListener listener) {
        if (TextUtils.isEmpty(text)) {
            view.setText("");
            return false;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        Matcher matcher = MENTION.matcher(text);
        int last = 0;
        while (matcher.find()) {
            builder.append(text, last, matcher.start());
            final long id = Long.parseLong(matcher.group(1));
            int start = builder.length();
            builder.append(matcher.group(2));
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    listener.onIdClick(id);
                }
            }, start, builder.length(), 0);
            last = matcher.end();
        }
        builder.append(text, last, text.length());
        view.setText(builder);
        view.setMovementMethod(LinkMovementMethod.getInstance());
        return true;
    }

    /** The "#label#" words of the text, and the text without them. */
    public static LabelPickupObject parseLabels(String text) {
        LabelPickupObject result = new LabelPickupObject();
        result.mSrcString = text;
        result.mLabels = new ArrayList<String>();
        Matcher matcher = LABEL.matcher(text);
        while (matcher.find()) {
            result.mLabels.add(matcher.group(1));
        }
        result.mDestString = matcher.replaceAll("").trim();
        return result;
    }

    // Server flags are 1 for yes and 0 for no.
    public static boolean isLiked(int flag) { return flag == 1; }

    public static boolean isFollowed(int flag) { return flag == 1; }

    public static boolean isCollected(int flag) { return flag == 1; }

    public static boolean isFirstState(int flag) { return flag == 1; }

    public static boolean isSecondState(int flag) { return flag == 1; }

    public static boolean isThirdState(int flag) { return flag == 1; }

    /** The failure text with the server's result code, e.g. "注册失败(7001)". */
    public static String getPrefixedString(Context context, int code, String prefix) {
        return prefix + "(" + code + ")";
    }

    /** Lower-case hex MD5 of the UTF-8 text. */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static String md5Upper(String text) {
        return md5(text).toUpperCase();
    }

    public static boolean isPhoneNumber(String text) {
        return text != null && text.matches("1\\d{10}");
    }

    public static boolean isEmail(String text) {
        return text != null && Patterns.EMAIL_ADDRESS.matcher(text).matches();
    }

    /** Passwords take 6 to 16 characters; a shorter or longer one is refused with a toast. */
    public static boolean isValidPassword(Activity activity, String password) {
        if (password.length() >= 6 && password.length() <= 16) {
            return true;
        }
        ViewUtil.showToastIcon(activity, R.drawable.icon_toast, "密码长度应为6-16位");
        return false;
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    /** The device and app the post was sent from. */
    public static Map<String, String> getDeviceInfoJson(Context context) {
        Map<String, String> device = new HashMap<String, String>();
        device.put("platform", "android");
        device.put("devmodel", Build.MODEL);
        device.put("devversion", Build.VERSION.RELEASE);
        device.put("appversion", getVersionName(context));
        return device;
    }

    /** Compares dotted versions part by part as numbers, e.g. "1.10" is above "1.9". */
    public static int compareVersion(String left, String right) {
        String[] a = left.split("\\.");
        String[] b = right.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? Integer.parseInt(a[i].trim()) : 0;
            int y = i < b.length ? Integer.parseInt(b[i].trim()) : 0;
            if (x != y) {
                return x < y ? -1 : 1;
            }
        }
        return 0;
    }

    public static Bitmap getImageBitmap(ImageView view) {
        Drawable drawable = view.getDrawable();
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
    }

    /** Scrolls to the bottom once the last layout is done, then runs the callback. */
    public static void scrollToBottom(final ScrollView view, final Runnable callback) {
        view.post(new Runnable() {
            @Override
            public void run() {
                view.fullScroll(View.FOCUS_DOWN);
                if (callback != null) {
                    callback.run();
                }
            }
        });
    }

    /** A page path of the web pages, resolved in the local workspace; an absolute URL stays as it is. */
    public static String getPageUrl(String path) {
        if (path.matches("[a-zA-Z][a-zA-Z0-9+.-]*:.*")) {
            return path;
        }
        String workspace = ViewUtil.getWorkspaceDir(MelteLixApp.getInstance()).getAbsolutePath();
        return "file://" + workspace + (path.startsWith("/") ? "" : "/") + path;
    }

    /** Each line trimmed, blank lines dropped. */
    public static String trimLines(String text) {
        StringBuilder builder = new StringBuilder();
        for (String line : text.split("\n")) {
            if (line.trim().length() > 0) {
                builder.append(line.trim()).append('\n');
            }
        }
        return builder.toString();
    }

    public static String decodeScript(String key, String script) {
        // The encrypted database scripts are not decoded here.
        throw new UnsupportedOperationException("script decoding is not available");
    }

    /** Starts every feed list of the session over from its first page. */
    public static void resetCaches() {
        for (FeedListType type : FeedListType.values()) {
            UserSessionManager.INSTANCE.getPageData(type).reset();
        }
    }

    /**
     * Binds the push registration id to the signed-in account, after a login and on each
     * registration broadcast; the lists' paging is left alone, as a new id is no change of user.
     */
    public static void clearUserData(String registrationId) {
        if (UserSessionManager.INSTANCE.isLoggedIn()) {
            SetJpushIdRequest.setJpushId(registrationId);
        }
    }

    public static void saveLoginInfo(Context context, UserLoginInfo info) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("login_info_v2", new Gson().toJson(info))
                .putString("last_user_name", info.mUserName).commit();
    }

    public static UserLoginInfo loadLoginInfoV2(Context context) {
        String json = PreferenceManager.getDefaultSharedPreferences(context).getString("login_info_v2", null);
        return json == null ? null : new Gson().fromJson(json, UserLoginInfo.class);
    }

    /** The login of older versions: name and plain password under separate keys. */
    public static UserLoginInfo loadLegacyLogin(Context context) {
        String name = CacheUtils.getString(context, "user_name", null);
        String password = CacheUtils.getString(context, "password", null);
        if (name == null || password == null) {
            return null;
        }
        UserLoginInfo info = new UserLoginInfo();
        info.mUserName = name;
        info.mPasswordMd5 = password;
        return info;
    }

    /** Forgets the saved login; the last user name stays for the login form. */
    public static void clearSavedLogin() {
        PreferenceManager.getDefaultSharedPreferences(MelteLixApp.getInstance()).edit()
                .remove("login_info_v2").remove("user_name").remove("password").commit();
    }

    public static String getLastUserName(Context context) {
        return CacheUtils.getString(context, "last_user_name", "");
    }

    /** Keeps the saved login in step after a password change. */
    public static void updatePasswordAndToken(Context context, String passwordMd5, String token) {
        UserLoginInfo info = loadLoginInfoV2(context);
        if (info != null) {
            info.mPasswordMd5 = passwordMd5;
            info.mToken = token;
            saveLoginInfo(context, info);
        }
    }
}
