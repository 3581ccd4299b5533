/*
 * When a shared post's comment count is tapped, this logs a click event and then opens the
 * single-post detail screen. The post id and a title string resource id go along as intent extras.
 */
package com.nd.meltelix.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.nd.meltelix.R;
import com.nd.meltelix.activity.SinglePostDetailActivity;
import com.nd.meltelix.data.structure.Post;
import com.nd.meltelix.util.AppUtils;

/**
 * @ClassName: CommentClickListener
 */

final class CommentClickListener implements View.OnClickListener {
    private final Post post;
    private final Activity activity;
    private PlantRecordHeader owner;

    CommentClickListener(PlantRecordHeader owner, Post post, Activity activity) {
        this.owner = owner;
        this.post = post;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Logs the tap under a fixed category and label before navigating.
        AppUtils.reportClickEvent("share_view", "查看评论");
        Intent intent = new Intent(activity, SinglePostDetailActivity.class);
        // The extra holds the integer resource id, not the resolved string.
        intent.putExtra("title_res_id",
                R.string.post_main_body);
        intent.putExtra("post_id", post.getPostId());
        activity.startActivity(intent);
    }
}
