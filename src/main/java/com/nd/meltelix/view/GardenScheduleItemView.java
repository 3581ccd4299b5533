/*
 * Compound row showing one garden schedule entry: picture, day of creation, bracketed breed with
 * name, and the user's avatar and nickname. The constructor inflates the layout once and caches
 * the child views. bind() is called per entry: it hides the row for null, and otherwise fills each
 * view and installs a click listener that opens the schedule's scheme.
 */
package com.nd.meltelix.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.meltelix.R;
import com.nd.meltelix.data.structure.GardenScheBean;
import com.nd.meltelix.util.ViewUtil;

import java.util.Date;

/**
 * 植物百科详细信息一级界面花园日程的Item WIDGET
 */
public final class GardenScheduleItemView extends LinearLayout {
	private View root;
    private ImageView picView;
    private TextView dateView;
    private TextView nameView;
    private AvatarRL2 avatarView;
    private TextView userNameView;
	
    public GardenScheduleItemView(Context context) {
        super(context);


        LayoutInflater inflater = LayoutInflater.from(context);
        root = inflater.inflate(R.layout.item_view_plant_schedule_info, this, true);
        // Later lookups and visibility changes go through the inner view with id root, not through
        // the inflated wrapper.
        root = root.findViewById(R.id.root);
        picView = (ImageView) root
                .findViewById(R.id.pic_url);
        dateView = (TextView) root.findViewById(R.id.date);
        nameView = (TextView) root.findViewById(R.id.name);
        avatarView = (AvatarRL2) root.findViewById(R.id.avatar);
        userNameView = (TextView) root.findViewById(R.id.user_name);

        root.findViewById(R.id.address);
    }

    /**
     * 定制数据
     */
    public final void bind(Activity activity, GardenScheBean sche) {
        if (sche == null) {
            root.setVisibility(View.GONE);
            return;
        }

        root.setVisibility(View.VISIBLE);
        root.setOnClickListener(new ScheduleClickListener(this, activity, sche));

        // A blank or whitespace-only URL makes the image INVISIBLE, so it keeps its space in the
        // layout.
        if (sche.picture != null && !sche.picture.trim().equals("")) {
            picView.setVisibility(View.VISIBLE);
            ViewUtil.loadImage(sche.picture, picView);
        } else {
            picView.setVisibility(View.INVISIBLE);
        }

        String dateStr = "";
        String dateStr0 = sche.addtime == null ? "" : sche.addtime;
        if (!TextUtils.isEmpty(dateStr0)) {
            // Reduces a "yyyy-MM-dd HH:mm:ss" value to its day part, dropping the time of day; a
            // null or empty addtime shows as empty text.
            Date date = ViewUtil.parseDate(dateStr0, "yyyy-MM-dd HH:mm:ss");
            dateStr = ViewUtil.formatDate(date, "yyyy-MM-dd");
        } else {
            dateStr = dateStr0;
        }

        dateView.setText(dateStr);

        String breed = sche.breed == null ? "" : sche.breed;
        // A null breed renders as empty brackets.
        nameView.setText("【" + breed + "】" + sche.name);

        String avatarStr = sche.usericon;
        if (avatarStr != null && !avatarStr.trim().equals("")) {
            avatarView.setVisibility(View.VISIBLE);
            avatarView.setAvatarAndBadge(avatarStr, 0, "");
        } else {
            avatarView.setVisibility(View.INVISIBLE);
        }

        String userName = sche.nickname == null ? "" : sche.nickname;
        userNameView.setText(userName);
    }
}
