/*
 * Handles the HTTP response to a praise toggle on a comment reply. A 200 success flips the reply's
 * like flag and praise count and posts a UserOperateResponse on the default EventBus. Any failure,
 * or any other success status, calls owner.showPraise(reply) to redraw the reply's state. onFinish
 * sets owner.praiseGuard back to true, so the owner's guard flag is raised again however the
 * request ended.
 */
package com.nd.meltelix.view;

import com.nd.meltelix.data.enums.ContentType;
import com.nd.meltelix.data.structure.BasePostReply;
import com.nd.meltelix.data.structure.UserOperateResponse;
import com.nd.meltelix.data.structure.UserOperateResponse$FlagType;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

final class PraiseResponseHandler extends com.loopj.android.http.JsonHttpResponseHandler {

    private CommentItemView owner;
    private final BasePostReply reply;
    /**
     * When true, success removes the praise (flag 0, count decremented); when false, success adds
     * it (flag 1, count incremented).
     */
    private final boolean isPraise;

    PraiseResponseHandler(CommentItemView owner, BasePostReply reply,
            boolean isPraise) {
        this.owner = owner;
        this.reply = reply;
        this.isPraise = isPraise;
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, String responseString,
            Throwable throwable) {
        // Every failure overload runs the base handling first, then rolls back through
        // showPraise, which shows the reply's unchanged state again.
        super.onFailure(statusCode, headers, responseString, throwable);
        owner.showPraise(reply);
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers,
            Throwable throwable,
            JSONArray errorResponse) {
        super.onFailure(statusCode, headers, throwable, errorResponse);
        owner.showPraise(reply);
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers,
            Throwable throwable,
            JSONObject errorResponse) {
        super.onFailure(statusCode, headers, throwable, errorResponse);
        owner.showPraise(reply);
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        // Only a 200 changes the reply; other success codes fall back to showPraise, like a
        // failure.
        if (statusCode == 200) {
            UserOperateResponse userOperateResponse = new UserOperateResponse();
            userOperateResponse.mId = reply.mReplyId;
            userOperateResponse.mInteractiveType = ContentType.COMMENT;
            if (isPraise)
            {
                userOperateResponse.mFlag = 0;
                reply.mPraiseCount--;
            } else
            {
                userOperateResponse.mFlag = 1;
                reply.mPraiseCount++;
            }
            userOperateResponse.mType = UserOperateResponse$FlagType.PRAISE;
            // mLikeFlag mirrors the flag sent in the event. For example, a reply with count 5 and
            // isPraise false ends with count 6 and flag 1.
            reply.mLikeFlag = userOperateResponse.mFlag;
            de.greenrobot.event.EventBus.getDefault().post(userOperateResponse);
        } else
        {
            owner.showPraise(reply);
        }
    }

    @Override
    public final void onFinish() {
        super.onFinish();
        // onFinish runs after both success and failure, so praiseGuard is set on every path.
        owner.praiseGuard.set(true);
    }
}
