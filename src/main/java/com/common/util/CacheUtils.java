/*
 * Turns the backend's JSON replies into model objects and lists, and also holds device-side
 * helpers: preferences, network checks, AES text encryption, cache-directory and file work,
 * downloads with unzipping, image loader options and a media-store scan. List parsers first pick
 * their array with restList (status 200 and a top-level "list") or rpcList
 * (result.data.page.list). They then build each element by hand or through fromJson with the
 * shared Gson instance. getLastId turns a parsed page into the cursor for the next request. The
 * path that downloadFile returns is the kind of path unzip takes, and both report progress through
 * IntervalListener.onRangeChanged.
 */
package com.common.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.icu.text.Transliterator;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meltelix.gallery.MediaCollector;
import com.nd.meltelix.data.UserSessionManager;
import com.nd.meltelix.data.structure.BaikePageBean;
import com.nd.meltelix.data.structure.FreeShareOrder;
import com.nd.meltelix.data.structure.GardenDatetaskData;
import com.nd.meltelix.data.structure.GardenNoteData;
import com.nd.meltelix.data.structure.GardenPlantData;
import com.nd.meltelix.data.structure.GardenScheBean;
import com.nd.meltelix.data.structure.MentionMeReply;
import com.nd.meltelix.data.structure.MyPostReply;
import com.nd.meltelix.data.structure.NpushGetResult;
import com.nd.meltelix.data.structure.PaginationMyPostReply;
import com.nd.meltelix.data.structure.PaginationPost;
import com.nd.meltelix.data.structure.PaginationPostReply;
import com.nd.meltelix.data.structure.PaginationUserInfo;
import com.nd.meltelix.data.structure.PlantCatalogueData;
import com.nd.meltelix.data.structure.PlantDetailData;
import com.nd.meltelix.data.structure.PlantInfoData;
import com.nd.meltelix.data.structure.Post;
import com.nd.meltelix.data.structure.PrivateMessageHomeMessage;
import com.nd.meltelix.data.structure.PrivateMessageTalkMessage;
import com.nd.meltelix.data.structure.TopLevelPostReply;
import com.nd.meltelix.data.structure.UserInfo;
import com.nd.meltelix.data.structure.UserLoginInfo;
import com.nd.meltelix.flavor.Identified;
import com.nd.meltelix.util.IntervalListener;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parsers of the backend's list replies, the local cache files, preferences and the network state.
 * REST lists are the "list" array of the body (items {id, topic|user|reply}); RPC lists are
 * result.data.page.list. A parser given a null body, another status than 200 or no list gives an
 * empty list.
 */
public final class CacheUtils {

    /**
     * One Gson instance is shared by every parser; here it is only ever used to read JSON, never
     * to write it.
     */
    private static final Gson GSON = new Gson();
    /**
     * Used for hashing the key, encoding the plaintext and decoding the decrypted bytes, so
     * encrypt and decrypt agree on bytes whatever the platform default charset is.
     */
    private static final Charset UTF8 = Charset.forName("UTF-8");
    /**
     * Created on the first toSortKey call and reused by every later call.
     */
    private static Transliterator pinyin;

    /**
     * Gives null instead of throwing for a non-200 status, a null body or a body with no "list"
     * array; every caller treats null as an empty page.
     */
    private static JSONArray restList(int statusCode, JSONObject body) {
        return statusCode == 200 && body != null ? body.optJSONArray("list") : null;
    }

    /**
     * A null body, any missing level on the path result, data, page, list, or a value of the wrong
     * type throws inside the chain, and the catch turns each of these into null.
     */
    private static JSONArray rpcList(JSONObject body) {
        try {
            return body.getJSONObject("result").getJSONObject("data").getJSONObject("page").getJSONArray("list");
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The org.json array is written back to text and read by Gson as List of the given type;
     * TypeToken.getParameterized keeps the element type, which List.class alone would lose. A null
     * array throws on toString, and the catch turns that and any Gson error into an empty list; a
     * null result from Gson is replaced the same way.
     */
    private static <T> List<T> fromJson(JSONArray array, Class<T> type) {
        try {
            List<T> list = GSON.fromJson(array.toString(), TypeToken.getParameterized(List.class, type).getType());
            return list == null ? new ArrayList<T>() : list;
        } catch (Exception e) {
            return new ArrayList<T>();
        }
    }

    /**
     * Shared by the REST and RPC post parsers; an entry whose topic Post.resolve turns into null
     * is dropped with its id, so the result can be shorter than the array.
     */
    private static List<PaginationPost> posts(JSONArray list) {
        List<PaginationPost> posts = new ArrayList<PaginationPost>();
        for (int i = 0; list != null && i < list.length(); i++) {
            PaginationPost post = new PaginationPost();
            post.mId = list.optJSONObject(i).optLong("id");
            post.mPost = Post.resolve(list.optJSONObject(i).optJSONObject("topic"));
            if (post.mPost != null) {
                posts.add(post);
            }
        }
        return posts;
    }

    /** REST post list: list[{id, topic: Post}]; entries whose topic does not parse are left out. */
    public static List<PaginationPost> parsePosts(int statusCode, JSONObject body) {
        return posts(restList(statusCode, body));
    }

    /** RPC post list (free shares): result.data.page.list[{id, topic: Post}]. */
    public static List<PaginationPost> parsePaginationPosts(JSONObject body) {
        return posts(rpcList(body));
    }

    /** REST user list: list[{id, user: UserInfo, is_following, follow_me}], flags 1 = yes. */
    public static List<PaginationUserInfo> parseUsers(int statusCode, JSONObject body) {
        // Unlike the post parser, no entry is dropped here: one item in the array gives one user
        // in the result.
        List<PaginationUserInfo> users = new ArrayList<PaginationUserInfo>();
        JSONArray list = restList(statusCode, body);
        for (int i = 0; list != null && i < list.length(); i++) {
            JSONObject item = list.optJSONObject(i);
            PaginationUserInfo user = new PaginationUserInfo();
            user.mId = item.optLong("id");
            user.mUserInfo = new UserInfo(item.optJSONObject("user"));
            // optInt gives 0 for a missing flag, so an absent is_following or follow_me reads as
            // "no".
            user.mUserInfo.setFollowFlag(item.optInt("is_following"));
            user.mUserInfo.setFollowerFlag(item.optInt("follow_me"));
            // The sort key is computed once per user while parsing, so sorting the list later
            // needs no transliteration.
            user.mPyAlpha = toSortKey(user.mUserInfo.getNickname());
            users.add(user);
        }
        return users;
    }

    /** REST reply list: list[{id, reply: TopLevelPostReply}]. */
    public static List<PaginationPostReply> parseReplies(int statusCode, JSONObject body) {
        List<PaginationPostReply> replies = new ArrayList<PaginationPostReply>();
        JSONArray list = restList(statusCode, body);
        try {
            for (int i = 0; list != null && i < list.length(); i++) {
                // Entries without a "reply" object are skipped before getJSONObject("reply")
                // below, which would throw on them; a JSONException from a non-object element ends
                // the loop and returns the replies parsed so far.
                if (list.getJSONObject(i).optJSONObject("reply") == null) {
                    continue;
                }
                PaginationPostReply reply = new PaginationPostReply();
                reply.mId = list.getJSONObject(i).optLong("id");
                reply.mPostReply = new TopLevelPostReply(list.getJSONObject(i).getJSONObject("reply"));
                replies.add(reply);
            }
        } catch (JSONException e) {
        }
        return replies;
    }

    /** REST list of the replies to me: list[{id, reply: MyPostReply}]. */
    public static List<PaginationMyPostReply> parseMyPostReplies(int statusCode, JSONObject body) {
        List<PaginationMyPostReply> replies = new ArrayList<PaginationMyPostReply>();
        JSONArray list = restList(statusCode, body);
        for (int i = 0; list != null && i < list.length(); i++) {
            PaginationMyPostReply reply = new PaginationMyPostReply();
            reply.mId = list.optJSONObject(i).optLong("id");
            reply.mPostReply = new MyPostReply(list.optJSONObject(i).optJSONObject("reply"));
            replies.add(reply);
        }
        return replies;
    }

    /**
     * Gson fills the reply's own fields from the whole object, and mUserInfo is then set from the
     * nested "user" object through the UserInfo constructor. Null in gives null out, which the
     * caller uses to skip an item or to leave mToReply null.
     */
    private static MentionMeReply mention(JSONObject json) {
        if (json == null) {
            return null;
        }
        MentionMeReply reply = GSON.fromJson(json.toString(), MentionMeReply.class);
        reply.mUserInfo = new UserInfo(json.optJSONObject("user"));
        return reply;
    }

    /**
     * REST list of the replies that mention me: list[{id, reply: MentionMeReply + user, to_reply:
     * MentionMeReply + user, to_topic: Post}].
     */
    public static List<MentionMeReply> parseMentionMeReplies(int statusCode, JSONObject body) {
        List<MentionMeReply> replies = new ArrayList<MentionMeReply>();
        JSONArray list = restList(statusCode, body);
        // Any exception in an item stops the loop, and the replies gathered up to then are
        // returned.
        try {
            for (int i = 0; list != null && i < list.length(); i++) {
                JSONObject item = list.getJSONObject(i);
                // Only a missing "reply" drops the item; a missing to_reply leaves mToReply null
                // and to_topic goes through Post.resolve as given.
                MentionMeReply reply = mention(item.optJSONObject("reply"));
                if (reply == null) {
                    continue;
                }
                reply.mRecordId = item.optLong("id");
                reply.mToReply = mention(item.optJSONObject("to_reply"));
                reply.mToPost = Post.resolve(item.optJSONObject("to_topic"));
                replies.add(reply);
            }
        } catch (Exception e) {
        }
        return replies;
    }

    /** RPC conversations: result.data.page.list[{count, user: UserInfo, content, sendtime}]. */
    public static List<PrivateMessageHomeMessage> parseHomeMessages(int statusCode, JSONObject body) {
        List<PrivateMessageHomeMessage> messages = new ArrayList<PrivateMessageHomeMessage>();
        // The status is checked here because rpcList looks only at the body.
        JSONArray list = statusCode == 200 ? rpcList(body) : null;
        for (int i = 0; list != null && i < list.length(); i++) {
            JSONObject item = list.optJSONObject(i);
            PrivateMessageHomeMessage message = new PrivateMessageHomeMessage();
            message.mCount = item.optInt("count");
            // optString gives the nested user object as JSON text for Gson; a missing key gives
            // "", and Gson returns null for empty text, so mUser can be null.
            message.mUser = GSON.fromJson(item.optString("user"), UserInfo.class);
            message.mContent = item.optString("content");
            message.mSendtime = item.optString("sendtime");
            messages.add(message);
        }
        return messages;
    }

    /**
     * RPC talk messages (message/subpage, get and send): result.data.page.list[{messageid,
     * senduser: UserInfo, recvuser: UserInfo, content, sendtime}].
     */
    public static List<PrivateMessageTalkMessage> parseTalkMessages(int statusCode, JSONObject body) {
        List<PrivateMessageTalkMessage> messages = new ArrayList<PrivateMessageTalkMessage>();
        JSONArray list = statusCode == 200 ? rpcList(body) : null;
        for (int i = 0; list != null && i < list.length(); i++) {
            JSONObject item = list.optJSONObject(i);
            PrivateMessageTalkMessage message = new PrivateMessageTalkMessage();
            message.mMessageid = item.optInt("messageid");
            // Sender and receiver are read the same way, from their nested objects' JSON text, and
            // either can come out null when its key is missing.
            message.mSenduser = GSON.fromJson(item.optString("senduser"), UserInfo.class);
            message.mRecvuser = GSON.fromJson(item.optString("recvuser"), UserInfo.class);
            message.mContent = item.optString("content");
            message.mSendtime = item.optString("sendtime");
            messages.add(message);
        }
        return messages;
    }

    /**
     * No status code is taken, so a reply counts only by whether it carries result.data.page.list.
     */
    public static List<BaikePageBean> parseBaikePages(JSONObject body) {
        return fromJson(rpcList(body), BaikePageBean.class);
    }

    /**
     * Recursive: Gson reads the whole level, then for each index i the raw element i of the same
     * array is checked for a "sublist" array, which is parsed the same way into that catalogue's
     * mSubList. This pairs Gson's list with the JSON array by position, one model per array entry.
     * For a null array fromJson gives an empty list, so the loop does nothing.
     */
    private static List<PlantCatalogueData> catalogues(JSONArray array) {
        List<PlantCatalogueData> list = fromJson(array, PlantCatalogueData.class);
        for (int i = 0; i < list.size(); i++) {
            JSONArray sublist = array.optJSONObject(i).optJSONArray("sublist");
            if (sublist != null) {
                list.get(i).mSubList = catalogues(sublist);
            }
        }
        return list;
    }

    /** Each catalogue may carry its children as "sublist": [PlantCatalogueData]. */
    public static List<PlantCatalogueData> parsePlantCatalogues(JSONObject body) {
        return catalogues(rpcList(body));
    }

    public static List<PlantInfoData> parsePlantInfos(JSONObject body) {
        return fromJson(rpcList(body), PlantInfoData.class);
    }

    /** plant/get: result.data.plant (PlantInfoData) with result.data.detail (PlantDetailData). */
    public static PlantInfoData parsePlantInfo(JSONObject body) {
        // Both keys are read as strings: for a nested object getString gives its JSON text for
        // Gson. A missing "plant" throws and the method returns null; a missing "detail" gives ""
        // and leaves mDetail null.
        try {
            JSONObject data = body.getJSONObject("result").getJSONObject("data");
            PlantInfoData plant = GSON.fromJson(data.getString("plant"), PlantInfoData.class);
            plant.mDetail = GSON.fromJson(data.optString("detail"), PlantDetailData.class);
            return plant;
        } catch (Exception e) {
            return null;
        }
    }

    public static List<GardenNoteData> parseGardenNotes(JSONObject body) {
        return fromJson(rpcList(body), GardenNoteData.class);
    }

    public static List<GardenPlantData> parsePlantList(JSONObject body) {
        return fromJson(rpcList(body), GardenPlantData.class);
    }

    /** One GardenPlantData object given as JSON text. */
    public static GardenPlantData parseGardenPlantData(String json) {
        // No catch here: Gson's exception on malformed text reaches the caller, and empty text
        // gives null.
        return GSON.fromJson(json, GardenPlantData.class);
    }

    public static List<GardenScheBean> parseSchemeMarkList(JSONObject body) {
        return fromJson(rpcList(body), GardenScheBean.class);
    }

    public static List<NpushGetResult> parseNpushList(JSONObject body) {
        return fromJson(rpcList(body), NpushGetResult.class);
    }

    public static List<GardenDatetaskData> parseDatetasks(JSONObject body) {
        return fromJson(rpcList(body), GardenDatetaskData.class);
    }

    public static List<FreeShareOrder> parseFreeShareOrders(JSONObject body) {
        // Each order's text time is converted once with the pattern; when ViewUtil.parseDate gives
        // null the order gets Long.MIN_VALUE, which sorts before every real time in ascending
        // order.
        List<FreeShareOrder> orders = fromJson(rpcList(body), FreeShareOrder.class);
        for (FreeShareOrder order : orders) {
            java.util.Date time = com.nd.meltelix.util.ViewUtil.parseDate(order.mAddtime, "yyyy-MM-dd HH:mm:ss");
            order.mAddtimeLong = time == null ? Long.MIN_VALUE : time.getTime();
        }
        return orders;
    }

    /** The paging id of the last item, the cursor for the next page; Long.MIN_VALUE when empty. */
    public static long getLastId(List<? extends Identified> items) {
        // The same Long.MIN_VALUE stands for "no cursor" whether the list is null or empty.
        return items == null || items.isEmpty() ? Long.MIN_VALUE : items.get(items.size() - 1).getId();
    }

    /** The pinyin of a name in capitals, e.g. "花园" gives "HUA YUAN"; "#" leads a key that starts with no letter. */
    public static String toSortKey(String name) {
        if (pinyin == null) {
            // The compound ID runs three steps in order: Han characters to Latin with tone marks,
            // then Latin down to plain ASCII, then everything to upper case.
            pinyin = Transliterator.getInstance("Han-Latin; Latin-ASCII; Any-Upper");
        }
        String key = pinyin.transliterate(name == null ? "" : name);
        // A key starting with A to Z is kept; any other key gets a "#" in front, so "123" gives
        // "#123" and a null or empty name gives "#".
        return key.length() > 0 && key.charAt(0) >= 'A' && key.charAt(0) <= 'Z' ? key : "#" + key;
    }

    /** Puts the user (result.data.user of the saved user/get reply) and the token into the session. */
    public static void restoreLoginInfo(UserLoginInfo info) throws JSONException {
        // mJsons holds the whole saved user/get reply. If the path is missing, the JSONException
        // reaches the caller before either setter runs, so the session keeps its old user and
        // token.
        JSONObject data = new JSONObject(info.mJsons).getJSONObject("result").getJSONObject("data");
        UserSessionManager.INSTANCE.setUserInfo(GSON.fromJson(data.getString("user"), UserInfo.class));
        UserSessionManager.INSTANCE.setToken(info.mToken);
    }

    /** Whether an RPC reply carries result.code equal to the given code. */
    public static boolean matchesErrorCode(int statusCode, JSONObject body, int code) {
        try {
            // A null body, a missing result or code, or a non-integer code all count as no match,
            // as does any status other than 200.
            return statusCode == 200 && body.getJSONObject("result").getInt("code") == code;
        } catch (Exception e) {
            return false;
        }
    }

    /** host + "/" + path, then the parameters as an encoded query. */
    public static String buildUrl(String host, String path, Map<String, ?> params) {
        // A null host counts as empty, which leaves the path exactly as given.
        StringBuilder url = new StringBuilder(host == null ? "" : host);
        if (path != null && path.length() > 0) {
            // Joins host and path with exactly one slash: "h/" with "/x" drops the path's slash,
            // "h" with "x" adds one, and "h/" with "x" or "h" with "/x" joins as they are.
            boolean hostSlash = url.length() > 0 && url.charAt(url.length() - 1) == '/';
            if (hostSlash && path.startsWith("/")) {
                path = path.substring(1);
            } else if (!hostSlash && !path.startsWith("/") && url.length() > 0) {
                url.append('/');
            }
            url.append(path);
        }
        if (params != null) {
            // When host or path already holds a "?", the parameters continue that query with "&".
            // Keys and values go through Uri.encode, and a null value becomes the text "null" by
            // String.valueOf; for example "h/x" with p=2 and q="a b" gives "h/x?p=2&q=a%20b", in
            // the map's iteration order.
            char separator = url.indexOf("?") < 0 ? '?' : '&';
            for (Map.Entry<String, ?> param : params.entrySet()) {
                url.append(separator).append(Uri.encode(param.getKey())).append('=')
                        .append(Uri.encode(String.valueOf(param.getValue())));
                separator = '&';
            }
        }
        return url.toString();
    }

    public static boolean isNetworkAvailable(Context context) {
        // getActiveNetworkInfo is null when there is no active network, which counts as
        // unavailable.
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isWifiConnected(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // Only a connected active network of type Wi-Fi counts; a connected mobile network gives
        // false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static String getString(Context context, String key, String defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defaultValue);
    }

    public static void putString(Context context, String key, String value) {
        // commit writes to disk synchronously before returning; its success flag is ignored.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).commit();
    }

    private static Cipher cipher(String key, int mode, IvParameterSpec iv) throws GeneralSecurityException {
        // The key text is hashed with SHA-256 and the first 16 bytes of the 32-byte digest become
        // an AES-128 key, so key text of any length gives a valid key and the same text always
        // gives the same key.
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(key.getBytes(UTF8));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // In encrypt mode the IV is null, so the cipher makes its own random IV, which encrypt
        // reads back with getIV; decrypt passes the IV stored with the text.
        cipher.init(mode, new SecretKeySpec(digest, 0, 16, "AES"), iv);
        return cipher;
    }

    /** AES-CBC under the first 16 bytes of the key's SHA-256; Base64 of the IV and the cipher text. */
    public static String encrypt(String key, String text) throws GeneralSecurityException {
        Cipher cipher = cipher(key, Cipher.ENCRYPT_MODE, null);
        // The 16-byte IV goes in front of the cipher text so decrypt can split it off again.
        byte[] iv = cipher.getIV();
        // PKCS5 padding rounds up to the next multiple of 16 bytes: 5 bytes of text give 16, 16
        // give 32, so with the IV the Base64 input is 32 or 48 bytes.
        byte[] data = cipher.doFinal(text.getBytes(UTF8));
        byte[] out = new byte[iv.length + data.length];
        System.arraycopy(iv, 0, out, 0, iv.length);
        System.arraycopy(data, 0, out, iv.length, data.length);
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    public static String decrypt(String key, String text) throws GeneralSecurityException {
        // The first 16 decoded bytes are the IV and the rest is the cipher text, matching the
        // layout encrypt writes.
        byte[] in = Base64.decode(text, Base64.NO_WRAP);
        Cipher cipher = cipher(key, Cipher.DECRYPT_MODE, new IvParameterSpec(in, 0, 16));
        return new String(cipher.doFinal(in, 16, in.length - 16), UTF8);
    }

    public static File getCacheDirectory(Context context, boolean preferExternal) {
        // The choice of directory is left to Universal Image Loader's StorageUtils; preferExternal
        // asks it for external storage first.
        return StorageUtils.getCacheDirectory(context, preferExternal);
    }

    /** The directory at the path, or the cache directory when it cannot be made. */
    public static File getDiskCache(Context context, String path) {
        File dir = new File(path);
        // An existing directory is used as it is; otherwise mkdirs creates it with any missing
        // parents, and only if that fails is the external-preferred cache directory returned.
        return dir.isDirectory() || dir.mkdirs() ? dir : getCacheDirectory(context, true);
    }

    public static long getDirectorySize(File file) {
        // listFiles gives null for a plain file, whose length is then taken; a directory sums its
        // children recursively, without counting an entry for itself.
        File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += getDirectorySize(child);
        }
        return size;
    }

    public static void deleteRecursively(File file) {
        // Children go first because File.delete removes only an empty directory; a failed delete
        // is not reported.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }

    /** Deletes everything inside the directory; true when nothing is left. */
    public static boolean clearDirectory(File dir) {
        boolean cleared = true;
        File[] children = dir.listFiles();
        // A child counts as cleared only if it no longer exists after deletion; a null listing
        // leaves the result true.
        for (int i = 0; children != null && i < children.length; i++) {
            deleteRecursively(children[i]);
            cleared &= !children[i].exists();
        }
        return cleared;
    }

    /**
     * Both streams are closed in finally, even when a read or write throws, so callers never close
     * them. After each chunk the listener gets the running total and the total passed in, which is
     * -1 when the caller's length is unknown.
     */
    private static void copy(InputStream in, OutputStream out, IntervalListener listener, long total) throws IOException {
        try {
            byte[] buffer = new byte[8192];
            long done = 0;
            int n;
            // read gives -1 at the end of the stream, and the loop also stops if it gives 0.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
                done += n;
                if (listener != null) {
                    listener.onRangeChanged(done, total);
                }
            }
        } finally {
            out.close();
            in.close();
        }
    }

    /** Downloads the URL into a new file in the directory; its path, or null when the download fails. */
    public static String downloadFile(String url, File dir, IntervalListener listener) {
        // Any IOException while connecting, creating the file or copying gives null; a file
        // already created is not deleted.
        try {
            URLConnection connection = new URL(url).openConnection();
            // createTempFile makes a new uniquely named "download…zip" file in the directory, so
            // repeated downloads never overwrite each other.
            File file = File.createTempFile("download", ".zip", dir);
            // getContentLength is -1 when the server sends no length, and the listener gets that
            // -1 as its total.
            copy(connection.getInputStream(), new FileOutputStream(file), listener, connection.getContentLength());
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }

    /** Unpacks the zip into the directory, reporting entries done of all entries. */
    public static boolean unzip(String zipPath, String dir, IntervalListener listener) {
        try {
            ZipFile zip = new ZipFile(zipPath);
            try {
                int done = 0;
                Enumeration<? extends ZipEntry> entries = zip.entries();
                while (entries.hasMoreElements()) {
                    ZipEntry entry = entries.nextElement();
                    File target = new File(dir, entry.getName());
                    // Each entry's canonical path must lie under the target directory's canonical
                    // path plus a separator; a name such as "../x" resolves outside it, and the
                    // whole unzip stops with false, keeping the entries written before it.
                    if (!target.getCanonicalPath().startsWith(new File(dir).getCanonicalPath() + File.separator)) {
                        throw new IOException("Entry outside the target directory: " + entry.getName());
                    }
                    // Directory entries only create the folder; file entries first create their
                    // parent folders, since a zip need not list a file's directory before the
                    // file.
                    if (entry.isDirectory()) {
                        target.mkdirs();
                    } else {
                        target.getParentFile().mkdirs();
                        copy(zip.getInputStream(entry), new FileOutputStream(target), null, 0);
                    }
                    if (listener != null) {
                        // Progress counts entries, directories included, against zip.size(): after
                        // the third of ten entries the listener gets 3 and 10.
                        listener.onRangeChanged(++done, zip.size());
                    }
                }
            } finally {
                zip.close();
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static DisplayImageOptions getDefaultOptions() {
        // Every load with these options is cached both in memory and on disk.
        return new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
    }

    /** Options for an image already on this device: the given ones (or the defaults) without the disk cache. */
    public static DisplayImageOptions getLocalOptions(DisplayImageOptions options) {
        // cloneFrom copies every setting of the base options, and then only the disk cache is
        // turned off.
        return new DisplayImageOptions.Builder().cloneFrom(options == null ? getDefaultOptions() : options)
                .cacheOnDisk(false).build();
    }

    /** Hands every image of the media store, oldest first, to the collector as (path, bucket name). */
    public static <T> T query(ContentResolver resolver, MediaCollector<T> collector) {
        // The projection puts DATA in column 0 and the bucket name in column 1, which the
        // getString indexes below rely on.
        Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[] {
                MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME }, null, null,
                MediaStore.Images.Media.DATE_MODIFIED);
        // A null cursor means nothing is collected, and the collector's result is still returned;
        // the cursor is closed in finally even if the collector throws.
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    collector.collect(cursor.getString(0), cursor.getString(1));
                }
            } finally {
                cursor.close();
            }
        }
        return collector.result();
    }
}
