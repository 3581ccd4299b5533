/*
 * On click, opens EditPostActivity to write a post tied to the current group. It passes the post
 * type LABEL, the group name as label_tag and the group id.
 */
package com.nd.meltelix.fragment;

import android.content.Intent;
import android.view.View;

import com.nd.meltelix.activity.EditPostActivity;
import com.nd.meltelix.data.enums.PostType;

final class GroupPostClickListener implements View.OnClickListener {

    private GroupDetailFragment mFragment;

    GroupPostClickListener(GroupDetailFragment fragment) {
        this.mFragment = fragment;
    }

    @Override
    public final void onClick(final View v) {
        // Nothing happens until the fragment's groupInfo is set, because both the name and the id
        // come from it.
        if (mFragment.groupInfo != null) {
            Intent intent = new Intent(mFragment.activity, EditPostActivity.class);
            intent.putExtra("post_type", PostType.LABEL);
            intent.putExtra("label_tag", mFragment.groupInfo.getGroupName());
            intent.putExtra("group_id", mFragment.groupInfo.getGroupId());
            mFragment.activity.startActivity(intent);
        }
    }
}
