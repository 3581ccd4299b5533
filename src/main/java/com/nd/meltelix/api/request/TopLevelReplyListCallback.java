/*
 * Unwraps a reply-list response into TopLevelPostReply items. It calls onRepliesLoaded with those
 * items, the last pagination id and the reported total; the loading and failure hooks do nothing.
 */
package com.nd.meltelix.api.request;

import com.common.util.CacheUtils;
import com.nd.meltelix.contact.HttpResult;
import com.nd.meltelix.contact.ResponseCallback;
import com.nd.meltelix.data.structure.PaginationPostReply;
import com.nd.meltelix.data.structure.TopLevelPostReply;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public abstract class TopLevelReplyListCallback implements ResponseCallback {
    @Override
    public final void onSuccess(HttpResult result) {
        int statusCode = result.statusCode;
        JSONObject body = result.body;

        List<PaginationPostReply> replies = CacheUtils.parseReplies(statusCode, body);
        List<TopLevelPostReply> resultReplies = new ArrayList<TopLevelPostReply>();

        // Taken from the PaginationPostReply list before unwrapping, and passed on unchanged as
        // idmin.
        long idmin = CacheUtils.getLastId(replies);

        for (PaginationPostReply reply : replies) {
            resultReplies.add(reply.mPostReply);
        }

        // A missing or non-integer "total", or a null body, leaves 0 instead of aborting; the
        // replies are still delivered.
        int total = 0;
        try {
            total = body.getInt("total");
        } catch (Exception e) {}

        onRepliesLoaded(resultReplies, idmin, total);
    }

    protected abstract void onRepliesLoaded(List<TopLevelPostReply> replies, long idmin, int total);

    @Override
    public final void showLoading() {}

    @Override
    public void onFailure(HttpResult response) {}

    @Override
    public void hideLoading() {}
}
