/*
 * Value that pairs a page URL with the activity showing it, where equality and hashing use only
 * the URL's path. Relative URLs are first resolved with AppUtils.getPageUrl, so a relative page
 * and its absolute form are equal when their paths match. An entry with a null URL equals no other
 * entry.
 */
package com.nd.meltelix.cordova;

import android.app.Activity;

import java.net.URI;

public final class PageEntry {
    private final String url;
    private final Activity activity;

    public PageEntry(String url, Activity activity) {
        this.url = url;
        this.activity = activity;
    }

    private static String normalizePath(String path) {
        URI uri = URI.create(path);
        if (!uri.isAbsolute()) {
            uri = URI.create(com.nd.meltelix.util.AppUtils.getPageUrl(uri.getPath()));
        }
        return uri.getPath();
    }

    public final String getUrl() {
        return this.url;
    }

    public final Activity getActivity() {
        return this.activity;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PageEntry that = (PageEntry) o;
        if (this.url == null || that.url == null) {
            return false;
        }
        return normalizePath(this.url).equals(normalizePath(that.url));
    }

    @Override
    public final int hashCode() {
        // Only the url counts, as in equals.
        int result = 31;
        // With a null URL, i stays 0 and the hash is always 961, which is 31 times 31.
        int i = 0;
        if (this.url != null) {
            i = normalizePath(this.url).hashCode();
        }
        return (result * 31) + i;
    }
}
