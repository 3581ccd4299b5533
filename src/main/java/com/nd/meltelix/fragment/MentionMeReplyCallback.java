/*
 * Response handler for the mention-reply request: after the base handler's onSuccess, the parsed
 * mentions, status code and lastId go to the fragment with the reset flag, and the refresh
 * animation ends when the request finishes.
 */
package com.nd.meltelix.fragment;

import com.nd.meltelix.api.request.MentionMeResponseHandler;
import com.nd.meltelix.data.structure.MentionMeReply;

import java.util.List;

import org.apache.http.Header;
import org.json.JSONObject;

final class MentionMeReplyCallback extends MentionMeResponseHandler {
    private MentionMeReplyFragment owner;
    private final boolean reset;

    MentionMeReplyCallback(MentionMeReplyFragment owner, boolean reset) {
        super();
        this.owner = owner;
        this.reset = reset;
    }

    @Override
    public final void onSuccess(final int statusCode, final Header[] headers, final JSONObject response) {
        super.onSuccess(statusCode, headers, response);

        final List<MentionMeReply> mentions = getMentions();
        owner.handleResponse(reset, statusCode, mentions, lastId);
    }

    @Override
    public final void onFinish() {
        owner.refreshListView.onRefreshComplete();
    }
}
