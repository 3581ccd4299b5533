/*
 * Progress-showing callback for finishing a task: onSuccess pulls result.code and result.message
 * out of the body and calls onTaskFinished with success only for code 0. The default
 * onTaskFinished toasts an error on failure; subclasses override it to act on either outcome.
 */
package com.nd.meltelix.d.garden;

import android.app.Activity;

import com.nd.meltelix.contact.HttpResult;
import com.nd.meltelix.contact.ProgressCallback;
import com.nd.meltelix.contact.ResponseCallback;
import com.nd.meltelix.util.ViewUtil;

import org.json.JSONObject;

public abstract class GardenFinishTaskCallback extends ProgressCallback implements ResponseCallback {
	
	public GardenFinishTaskCallback(Activity activity) {
		super(activity);
	}

	@Override
	public final String getLoadingMessage() {
		return "正在完成中...";
	}

	@Override
    public final void onSuccess(final HttpResult result) {
        final JSONObject body = result.body;
        // With Integer.MIN_VALUE as the starting code, a missing result or code key reads as
        // failure; e.g. {"result":{"code":5,"message":"busy"}} gives onTaskFinished(false,
        // "busy").
        int code = Integer.MIN_VALUE;
        String message = "";
        try {
            final JSONObject jo = body.getJSONObject("result");
            if (jo.has("code")) {
                code = jo.getInt("code");
            }
            if(jo.has("message")){
            	message = jo.getString("message");
            }
        } catch (final Exception e) {
        }
        onTaskFinished(code == 0,message);
    }
    
    @Override
    public final String getFailureMessage() {
        return "操作失败";
    }
    
	//code=0 完成任务成功,否则失败
    protected void onTaskFinished(boolean  isSuccess ,final String result)  {
    	if(!isSuccess){
    		ViewUtil.showToastMessage(getActivity(), "操作失败");
    	}
    }
}
