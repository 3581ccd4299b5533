/*
 * Shows a topic page and offers two static helpers. start opens this screen with a LabelInfo in
 * the label_info extra. requestPosts asks SearchLabelRequest for a topic's posts, with a
 * LabelDetailLoadCallback built from the activity and the caller's callback. onCreate itself only
 * inflates the layout.
 */
package com.nd.meltelix.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.nd.meltelix.R;
import com.nd.meltelix.data.structure.LabelInfo;
import com.nd.meltelix.api.request.SearchLabelRequest;
import com.nd.meltelix.util.ViewUtil;

/**
 * 话题页面.
 */
public class LabelDetailActivity extends BaseMobclickActivity {
    /**
     * 加载话题数据.
     *
     * @param activity Activity
     * @param labelName 话题名
     * @param callback 异步回调
     */
    public static void requestPosts(Activity activity, String labelName,
                                    LabelLoadHandler callback) {
        // Returns without calling the callback when the activity is null, the name is null or
        // empty, or there is no network, so callers get no signal in those cases.
        if (activity == null
            || TextUtils.isEmpty(labelName)
            || !ViewUtil.checkNetwork(activity)) {
            return;
        }

        // The fixed arguments 1, 1 and 20 are passed as they are, and the response reaches the
        // caller through LabelDetailLoadCallback.
        SearchLabelRequest.search(activity, labelName,
            1,
            1,
            20,
            new LabelDetailLoadCallback(activity, callback));
    }

    /**
     * 跳转至{@link LabelDetailActivity}.
     *
     * @param activity Activity
     * @param info LabelInfo
     */
    public static void start(Activity activity, LabelInfo info) {
        // Null inputs are ignored and nothing is started.
        if (activity == null || info == null) {
            return;
        }

        Intent intent = new Intent(activity, LabelDetailActivity.class);
        // LabelInfo goes into the intent as an extra, so it has to be Parcelable or Serializable.
        intent.putExtra("label_info", info);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_label_detail);
    }
}
