package com.nd.meltelix.feed;

import android.view.View;
import android.widget.AbsListView;
import android.widget.Adapter;

import com.nd.meltelix.JobTestBase;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

/** Helpers of the feed tests: a list's texts and items, and a call to the backend as another client. */
abstract class FeedTestBase extends JobTestBase {

    /** The first view of the class under the root, depth first, or null. */
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts of all rows of a list, laid out or not, a line each. */
    static String rowTexts(AbsListView list) {
        StringBuilder out = new StringBuilder();
        Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, list);
            if (row != null) {
                collect(row, out);
            }
        }
        return out.toString();
    }

    /** The texts of a view and its children, a line each. */
    static String viewTexts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof android.widget.TextView) {
            String text = ((android.widget.TextView) view).getText().toString().trim();
            if (!text.isEmpty()) {
                out.append(text).append('\n');
            }
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The items of an adapter of the given class, in order. */
    static <T> java.util.List<T> items(Adapter adapter, Class<T> type) {
        java.util.List<T> list = new java.util.ArrayList<T>();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (type.isInstance(adapter.getItem(i))) {
                list.add(type.cast(adapter.getItem(i)));
            }
        }
        return list;
    }

    /** Signs the user in from another client, so that client's calls carry a token. */
    static void signIn(String phone, String password) throws Exception {
        call("POST", "/account/rpc", 0, "{\"method\":\"login\",\"params\":{\"user_name\":\"" + phone
                + "\",\"password\":\"" + com.nd.meltelix.util.AppUtils.md5(password) + "\"}}");
    }

    /** A REST call to the backend made by another client signed in as the user. */
    static String call(String method, String path, long uid, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("USERID", String.valueOf(uid));
        c.setRequestProperty("TOKEN", uid == 0 ? "" : String.valueOf(backend.token(uid)));
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            OutputStream out = c.getOutputStream();
            out.write(json.getBytes("UTF-8"));
            out.close();
        }
        InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
        Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A");
        return s.hasNext() ? s.next() : "";
    }
}
