/*
 * Callback for a URL-loading job that reports its start, progress counts, the loaded URL list and
 * its end.
 */
package com.nd.meltelix.callback;

import java.util.List;

public interface PageLoadListener {

    void onUrlsLoaded(List<String> result);

    void onProgress(int total, int processed);

    void onLoadEnd();

    void onLoadStart();

}
