/*
 * Handles the "point/get" response for PersonalHomeFragment. When the inherited success flag is
 * set, it takes result.data.point, maps it onto PointInfo with Gson, and fills the owner's
 * description, point count, rank, honor icon and level progress bar.
 */
package com.nd.meltelix.fragment;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.nd.meltelix.data.structure.PointInfo;
import com.nd.meltelix.util.ViewUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

import com.nd.meltelix.d.user.ApiResponseHandler;

/**
 * 获取积分信息
 *
 */
final class PointInfoHandler extends ApiResponseHandler {
    private PersonalHomeFragment owner;

    PointInfoHandler(PersonalHomeFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onSuccess(final int statusCode,
                                    final Header[] headers, final JSONObject response) {

        super.onSuccess(statusCode, headers, response);

        // When the inherited success flag is false, the header views are left as they are.
        if (!success) {
            return;
        }

        try {
            JSONObject dataObj = response
                    .getJSONObject("result")
                    .getJSONObject("data");

            PointInfo pointInfo = new Gson().fromJson(dataObj.getString("point"), PointInfo.class);
            owner.descView.setText(pointInfo.getHonorname());
            // Example: a point of 120 and a rank of 3 display as "120花粉" and "LV3".
            owner.pointCountView.setText(pointInfo.getPoint() + "花粉");
            owner.rankView.setText("LV" + pointInfo.getRank());
            ViewUtil.showImage(owner.photoView, pointInfo.getHonoricon());
            owner.levelBar.setProgress(pointInfo.getCurexp(), pointInfo.getTotalexp());

        } catch (JsonSyntaxException e) {
            return;
        } catch (JSONException e) {
            return;
        }
    }

    /**
     * Failures and completion produce no UI change in this handler.
     */
    @Override
    public final void onFailure(int statusCode, Header[] headers, Throwable throwable,
            JSONObject errorResponse) {

    }

    @Override
    public final void onFinish() {

    }
}
