/*
 * Sends GET /reply_api/replylist for one topic and routes the result to a
 * TopLevelReplyListCallback through a JsonResponseHandler. When the FetchState has an end marker,
 * the request continues from it.
 */
package com.nd.meltelix.api.request;

import android.content.Context;

import com.nd.meltelix.contact.JsonResponseHandler;
import com.nd.meltelix.data.FetchState;
import com.nd.meltelix.network.request.HttpMethod;

import java.util.HashMap;
import java.util.Map;

public final class ReplyListRequest extends ApiRequestBase {

    public static void fetchReplies(Context ctx,
            long topicid, FetchState state,
            TopLevelReplyListCallback callback) {
        Map<String, String> params = new HashMap<String, String>();

        params.put("tid", String.valueOf(topicid));
        // A null state, or one whose getEndTime is still Long.MIN_VALUE, sends only tid, with no
        // id_max bound.
        if (state != null) {
            long idmax = state.getEndTime();
            if (idmax != Long.MIN_VALUE) {
                params.put("id_max", String.valueOf(idmax));
            }
        }

        ReplyListRequest request = new ReplyListRequest();
        request.execute(ctx, params, null, new JsonResponseHandler(callback));
    }

    @Override
    public final HttpMethod getMethod() {
        return HttpMethod.GET;
    }

    @Override
    public final String getPath() {
        return "/reply_api/replylist";
    }

}
