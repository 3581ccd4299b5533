package com.nd.meltelix.publish;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.nd.meltelix.JobTestBase;
import com.nd.meltelix.data.UserSessionManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Helpers of the publishing, comment and picture jobs: photo files, toasts, the backend's lists. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class PublishTestBase extends JobTestBase {

    /** Logs in as a new user and waits until the login has also fetched the user (and told the screens). */
    static long login(String phone, String password, String nickname) throws Exception {
        long uid = loginAs(phone, password, nickname);
        waitFor(() -> UserSessionManager.INSTANCE.getUserInfo() != null
                && UserSessionManager.INSTANCE.getUserInfo().getUserId() == uid);
        settle(300);
        return uid;
    }

    /** A JPEG photo of the size in the app's files, as a camera or gallery leaves it. */
    static String photo(String name, int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(width % 256, 160, height % 256));
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), name);
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        return file.getAbsolutePath();
    }

    /** A REST GET on the backend, as a guest. */
    static JSONObject get(String pathAndQuery) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(backend.baseUrl() + pathAndQuery).openConnection();
        try (InputStream in = http.getInputStream(); Scanner scanner = new Scanner(in, "UTF-8")) {
            return new JSONObject(scanner.useDelimiter("\\A").next());
        }
    }

    /** The user's posts in the backend, newest first. */
    static JSONArray postsOf(long uid) throws Exception {
        JSONArray list = get("/topic_api/user?uid=" + uid).getJSONArray("list");
        JSONArray posts = new JSONArray();
        for (int i = 0; i < list.length(); i++) {
            posts.put(list.getJSONObject(i).getJSONObject("topic"));
        }
        return posts;
    }

    /** The replies of the post in the backend, newest first. */
    static JSONArray repliesOf(long tid) throws Exception {
        JSONArray list = get("/reply_api/replylist?tid=" + tid).getJSONArray("list");
        JSONArray replies = new JSONArray();
        for (int i = 0; i < list.length(); i++) {
            replies.put(list.getJSONObject(i).getJSONObject("reply"));
        }
        return replies;
    }

    static String labelsOf(JSONObject post) throws Exception {
        StringBuilder names = new StringBuilder();
        JSONArray labels = post.getJSONArray("label");
        for (int i = 0; i < labels.length(); i++) {
            names.append(i > 0 ? "," : "").append(labels.getJSONObject(i).getString("name"));
        }
        return names.toString();
    }

}
