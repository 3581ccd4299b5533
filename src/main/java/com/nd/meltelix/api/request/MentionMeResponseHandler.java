/*
 * Keeps the mention replies from the latest 200 response, plus the last id derived from them, for
 * subclasses to read.
 */
package com.nd.meltelix.api.request;

import com.common.util.CacheUtils;
import com.nd.meltelix.data.structure.MentionMeReply;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONObject;

public class MentionMeResponseHandler extends com.loopj.android.http.JsonHttpResponseHandler {

    protected long lastId = Long.MIN_VALUE;

    private List<MentionMeReply> mentions = new ArrayList<MentionMeReply>();

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject body) {
        // Any other status leaves the previous list and lastId untouched. A first non-200 reply
        // therefore keeps the empty list and Long.MIN_VALUE.
        if (statusCode == 200) {
            mentions = CacheUtils.parseMentionMeReplies(statusCode, body);
            lastId = CacheUtils.getLastId(mentions);
        }
    }

    protected final List<MentionMeReply> getMentions() {
        return mentions;
    }

}
