/*
 * Click action for a home row's delete button. Once UpdateClickAction reports the result and the
 * user was not just logged in, it sends a "message/del" request carrying the row user's id. The
 * row is marked selected before sending. The response goes through JsonResponseHandler to a
 * DeleteCallback, which removes the row on success.
 */
package com.nd.meltelix.view;

import android.content.Context;

import com.nd.meltelix.MelteLixApp;
import com.nd.meltelix.data.structure.ConvertJsonRequestParams;
import com.nd.meltelix.data.structure.PrivateMessageHomeMessage;
import com.nd.meltelix.flavor.RpcRequests;
import com.nd.meltelix.d.garden.MessageDeleteRequest;
import com.nd.meltelix.contact.JsonResponseHandler;
import com.nd.meltelix.util.UpdateClickAction;

import org.json.JSONObject;

final class DeleteLoginCheck extends UpdateClickAction {
    
    private final PrivateMessageHomeMessage message;

    private final int index;

    private PrivateMessageHomeItemView owner;
    
    DeleteLoginCheck(PrivateMessageHomeItemView item, 
            final Context context,
            final PrivateMessageHomeMessage message,
            final int position) {
        super(context);

        this.owner = item;
        this.message = message;
        this.index = position;
    }

    @Override
    public final void onUpdateResult(final boolean justLoggedIn) {
        // When justLoggedIn is true the click is dropped, so the user has to tap again after
        // logging in.
        if (!justLoggedIn) {
            // A missing message or user leaves the click without effect.
            if (this.message != null && this.message.mUser != null) {
                
                // As in startRequest, the request goes out only while the fragment's
                // claimIdle() is true.
                if (this.owner.fragment.claimIdle()) {
                    // DeleteCallback inherits PrivateMessageRequestCallback.hideLoading, which
                    // clears this selection and calls markIdle.
                    this.owner.view.setSelected(true);
                    
                    long id = this.message.mUser.getUserId();
                    DeleteCallback callback = new DeleteCallback(this.owner, this.message, this.index);
                    
                    JSONObject params = new JSONObject();
                    try {
                        // Only the other user's id goes in the body; if put fails, the catch
                        // swallows it and the request still goes out with empty params.
                        params.put("senduserid",id);                        
                    } catch (Exception e) {
                    }
                    
                    MessageDeleteRequest request = new MessageDeleteRequest();
                    // RpcRequests.buildSignedParams combines the method name "message/del" with
                    // the JSON params.
                    ConvertJsonRequestParams requestParams = RpcRequests.buildSignedParams("message/del", params);
                    // The application instance is passed here rather than the row's context, and
                    // the second argument is null.
                    request.execute(MelteLixApp.getInstance(), null, requestParams, new JsonResponseHandler(callback));
                }
            }
        }
    }
    
}
