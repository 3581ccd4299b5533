/*
 * Shows a progress UI while a plant is deleted, then reads the server's result and reports success
 * or failure to the user. onSuccess pulls "code" and "message" from the "result" object and treats
 * only code 0 as success. It then passes both to showDeleteResult, which subclasses may override.
 */
package com.nd.meltelix.d.garden;

import android.app.Activity;

import com.nd.meltelix.contact.HttpResult;
import com.nd.meltelix.contact.ProgressCallback;
import com.nd.meltelix.contact.ResponseCallback;
import com.nd.meltelix.util.ViewUtil;

import org.json.JSONObject;

/**
 * 删除植物
 */

public class DeletePlantHandler extends ProgressCallback implements ResponseCallback {
    public DeletePlantHandler(Activity activity) {
        super(activity);
    }

    @Override
    public final String getFailureMessage() {
        return "删除植物失败";
    }

    @Override
    public final String getLoadingMessage() {
        return "正在删除植物......";
    }

    @Override
    public final void onSuccess(HttpResult content) {
        JSONObject body = content.body;
        boolean success = false;
        // Integer.MIN_VALUE marks a missing code, so a body without "result.code" counts as a
        // failure rather than a success.
        int result = Integer.MIN_VALUE;
        String errorMsg = "";
        // Any parse error is swallowed and leaves the defaults in place. For example, a body
        // lacking "result" gives result MIN_VALUE and errorMsg "", so a failure toast is shown.
        try {
            JSONObject jsonResult = body.getJSONObject("result");
            if (jsonResult.has("code")) {
                result = jsonResult.getInt("code");
            }

            if (jsonResult.has("message")) {
                errorMsg = jsonResult.getString("message");
            }
        } catch (Exception e) {
        }
        success = (0 == result);
        showDeleteResult(success, errorMsg);
    }

    /**
     * 显示删除结果
     *
     * @param success, true表示删除成功，false表示删除失败
     * @param errorMsg, 错误信息
     */
    protected void showDeleteResult(boolean success, String errorMsg) {
        // The default display ignores errorMsg and uses fixed texts; only an override can show the
        // server message.
        if (success) {
            ViewUtil.showTickToast(getActivity(), "删除植物成功");
        } else {
            ViewUtil.showToastMessage(getActivity(), "删除植物失败");
        }
    }
}
