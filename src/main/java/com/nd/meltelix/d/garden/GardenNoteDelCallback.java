/*
 * Progress callback for deleting a note: onSuccess reads result.code and result.message and treats
 * only code 0 as success, then onDeleteResult shows a tick toast on success or an error toast
 * otherwise. Subclasses may override onDeleteResult; calling super keeps the toasts.
 */
package com.nd.meltelix.d.garden;

import android.app.Activity;

import com.nd.meltelix.contact.HttpResult;
import com.nd.meltelix.contact.ProgressCallback;
import com.nd.meltelix.contact.ResponseCallback;
import com.nd.meltelix.util.ViewUtil;

import org.json.JSONObject;

/**
 * 删除日记成功或失败时进行提醒操作
 **/
public class GardenNoteDelCallback  extends ProgressCallback implements ResponseCallback {
		
	public GardenNoteDelCallback(Activity activity) {
		super(activity);
	}

	@Override
	public final String getLoadingMessage() {
		return "正在删除记录......";
	}

	@Override
	public final String getFailureMessage() {
		return "删除记录失败";
	}

	@Override
    public final void onSuccess(final HttpResult result) {
        final JSONObject body = result.body;
        // Beginning at Integer.MIN_VALUE makes a body without result or code report failure; e.g.
        // {"result":{"code":0}} gives onDeleteResult(true, "").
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
        onDeleteResult(code == 0,message);
    }
    
	//code=0 删除日记成功,否则操作失败
    protected  void onDeleteResult(boolean  isSuccess ,final String result)  {
    	if(isSuccess){
    		ViewUtil.showTickToast(getActivity(), "删除记录成功");
    	}else{
    		ViewUtil.showToastMessage(getActivity(), "删除记录失败");
    }
    }
}
