/*
 * Header of a plant's diary list. It shows the plant photo plus either a comment count or the
 * add-record and share buttons. bind chooses the mode: a NOTE_SHARE post shows the comment count
 * linked to the post detail screen, and otherwise showEditor decides whether the add-record and
 * share-top controls appear. Listeners are recreated on each bind from the current post, activity,
 * plant and callback.
 */
package com.nd.meltelix.view;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.meltelix.R;
import com.nd.meltelix.callback.NoteActionListener;
import com.nd.meltelix.data.enums.PostType;
import com.nd.meltelix.data.structure.GardenPlantData;
import com.nd.meltelix.data.structure.Post;
import com.nd.meltelix.util.ViewUtil;

/**
 * @ClassName: PlantRecordHeader
 */

public final class PlantRecordHeader extends RelativeLayout {
    private ImageView photoView;
    private TextView commentView;
    private RelativeLayout shareTopLayout;
    private View headerView;
    private View addRecordView;

    public PlantRecordHeader(Context context) {
        super(context);
        headerView = LayoutInflater.from(context).inflate(R.layout.listitem_garden_daily_record_head, this, true);

        photoView = (ImageView) headerView.findViewById(R.id.iv_plant_photo);

        headerView.findViewById(R.id.iv_plant_share_top);
        shareTopLayout = (RelativeLayout) headerView.findViewById(R.id.rl_plant_share_top);

        commentView = (TextView) headerView.findViewById(R.id.tv_plant_comment);

        addRecordView = headerView.findViewById(R.id.rl_add_daily_record);
    }

    public void bind(Post post ,Activity activity, GardenPlantData plantData, boolean showEditor,
            NoteActionListener callback) {
        // headerView is this header itself, so a null plant hides it entirely. The post branch
        // below still runs.
        if (plantData == null) {
            headerView.setVisibility(View.GONE);
        } else {
            headerView.setVisibility(View.VISIBLE);
            // A null picture loads an empty URL.
            String photoUrl = (plantData.picture != null ) ? plantData.picture.mOriginalUrl : "";
            ViewUtil.loadImage(photoUrl, photoView);
        }

        // A null post gives a null type, which equals on the constant treats as not NOTE_SHARE.
        PostType postType = (post != null) ? post.getPostType() : null;

        if (PostType.NOTE_SHARE.equals(postType)) {
            addRecordView.setVisibility(View.GONE);
            shareTopLayout.setVisibility(View.GONE);

            commentView.setVisibility(View.VISIBLE);
            // post is non-null here, because a null post cannot match NOTE_SHARE.
            commentView.setText(String.valueOf(post.getCommentCount()));
            commentView.setOnClickListener(new CommentClickListener(this ,post, activity));
        } else {
            // For posts that are not shared, showEditor alone decides, and the comment count is
            // never shown in this branch.
            if(showEditor) {
                addRecordView.setVisibility(View.VISIBLE);
                commentView.setVisibility(View.GONE);
                addRecordView.setOnClickListener(new AddRecordClickListener(this ,callback));
                shareTopLayout.setVisibility(View.VISIBLE);
                shareTopLayout.setOnClickListener(new ShareRecordClickListener(this, activity, plantData));
            } else {
                addRecordView.setVisibility(View.GONE);
                commentView.setVisibility(View.GONE);
                shareTopLayout.setVisibility(View.GONE);
            }
        }
    }
}
