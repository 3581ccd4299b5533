/*
 * Response handler that collects paged replies across responses and exposes them to subclasses
 * through getReplies. Each onSuccess appends the parsed page and recomputes latestTime over
 * everything collected so far.
 */
package com.nd.meltelix.api.request;

import com.common.util.CacheUtils;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.nd.meltelix.data.structure.MyPostReply;
import com.nd.meltelix.data.structure.PaginationMyPostReply;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * 我的回复列表处理类
 */
public class MyPostReplyHandler extends JsonHttpResponseHandler {

    /**
     * Long.MIN_VALUE until the first response is handled.
     */
    protected long latestTime = Long.MIN_VALUE;
    private List<PaginationMyPostReply> paginationReplies = new ArrayList<PaginationMyPostReply>();

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject jsonObject) {
        paginationReplies.addAll(CacheUtils.parseMyPostReplies(statusCode, jsonObject));
        latestTime = CacheUtils.getLastId(paginationReplies);
    }

    protected final List<MyPostReply> getReplies() {
        // A new list is built on each call, so callers can change it without touching the
        // collected pages.
        List<MyPostReply> replyList = new ArrayList<MyPostReply>();
        for (PaginationMyPostReply paginationReply : paginationReplies) {
            if (paginationReply.mPostReply.mParentPost != null)//父帖为空的回复不加入列表
                replyList.add(paginationReply.mPostReply);
        }
        return replyList;
    }

}
