/*
 * Response handler that reads follow status from an idols array and keeps it in two fields for
 * subclasses. Only a 200 status is parsed; any other status, a missing idols array or a JSON error
 * at that point leaves both fields unchanged. Each value is mapped to 0 when the server sends 2
 * and to 1 otherwise.
 */
package com.nd.meltelix.api.request;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.apache.http.HttpStatus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 关注状态处理类
 */
public class IdolStatusHandler extends JsonHttpResponseHandler {
    /**
     * Integer.MIN_VALUE in either field means no status has been read yet.
     */
    protected int isFollowing = Integer.MIN_VALUE; //我是否关注该用户
    protected int followMe = Integer.MIN_VALUE;//该用户是否关注我

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        switch (statusCode) {
            case HttpStatus.SC_OK:
                JSONArray idolsListResponse = null;
                try {
                    idolsListResponse = response.getJSONArray("idols");
                    if (idolsListResponse == null) {
                        return;
                    }
                } catch (JSONException e) {
                    return;
                }
                // Every entry overwrites both fields, so with several entries the last readable
                // one wins.
                for (int index = 0, size = idolsListResponse.length(); index < size; index++) {
                    try {
                        JSONObject jsonUserObject = idolsListResponse.getJSONObject(index);
                        isFollowing = jsonUserObject.getInt("is_following");
                        // Example: is_following 2 gives 0, while 1, 0 or any other number gives 1.
                        if (isFollowing == 2) {
                            isFollowing = 0;
                        } else
                            isFollowing = 1;

                        // If is_following is missing, getInt throws first and this entry leaves
                        // followMe as it was.
                        followMe = jsonUserObject.getInt("follow_me");
                        if (followMe == 2) {
                            followMe = 0;
                        } else
                            followMe = 1;

                    } catch (JSONException e) {

                    }
                }
                break;
            default:
                break;
        }
    }

}
