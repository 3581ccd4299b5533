/*
 * Renders the header of a label detail screen: cover image, name, follow button, related-post
 * count, participant avatars and, for planting-schedule labels, a link to more schedule entries.
 * bind wires the follow text and layout to listeners that share the bound LabelInfo with the top
 * response handlers, which update followView and that LabelInfo in place.
 */
package com.nd.meltelix.view;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.meltelix.R;
import com.nd.meltelix.data.enums.FeedType;
import com.nd.meltelix.data.structure.CanYuUserInfoTotal;
import com.nd.meltelix.data.structure.LabelInfo;
import com.nd.meltelix.fragment.MarkType;
import com.nd.meltelix.util.AppUtils;
import com.nd.meltelix.util.ViewUtil;

/**
 * 标签头部view
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public final class LabelTopView extends LinearLayout
{

    private ImageView mainImage;
    private TextView nameView;
    /**
     * Package-private so LabelTopFollowResponseHandler and LabelTopUnfollowResponseHandler can
     * restyle it after a reply.
     */
    TextView followView;
    private RelativeLayout followLayout;
    private View lineView;

    private CanYuListView canYuList;
    private TextView totalView;

    //更多种植进度
    private RelativeLayout scheduleLayout;
    private TextView scheduleView;

    public LabelTopView(Context context)
    {
        super(context);
        final View view = LayoutInflater.from(context).inflate(R.layout.view_label_top, this, true);
        mainImage = (ImageView) view.findViewById(R.id.main_image);
        nameView = (TextView) view.findViewById(R.id.name);

        followView = (TextView) view.findViewById(R.id.follow);
        followLayout = (RelativeLayout) view.findViewById(R.id.follow_rl);
        lineView = view.findViewById(R.id.line);

        canYuList = (CanYuListView) view.findViewById(R.id.canyulistview);
        totalView = (TextView) view.findViewById(R.id.total1);

        scheduleLayout = (RelativeLayout) view.findViewById(R.id.more_sche_rl);
        scheduleView = (TextView) view.findViewById(R.id.more_sche_tv);

    }

    /**
     * 绑定数据和事件
     * 
     * @param activity
     * @param info
     * @param totalInfo
     */
    public final void bind(final Activity activity, final LabelInfo info, final CanYuUserInfoTotal totalInfo)
    {
        // A null info hides only the cover image; name, follow button and the other children keep
        // what an earlier bind set.
        if (null == info)
        {
            mainImage.setVisibility(View.GONE);
        }
        else
        {
            // 标签封面大图
            mainImage.setVisibility(View.VISIBLE);
            String mainImageUrl = info.getMainImage();
            // An empty or null cover URL hides the image instead of loading it.
            if (TextUtils.isEmpty(mainImageUrl))
            {
                mainImage.setVisibility(View.GONE);
            }
            else
            {
                mainImage.setVisibility(View.VISIBLE);
                // 设置封面大图
                ViewUtil.loadImage(mainImageUrl, mainImage);
            }

            // 名称
            AppUtils.setTextIfNotEmpty(nameView, info.getName());
            
            // Only a flag of 1 reads as followed; any other value shows the add-follow text in the
            // accent color.
            if (info.getFollow() == 1)
            {
                followView.setText("已关注");
                followView.setTextColor(getResources().getColor(R.color.gray));
            }
            else
            {
                followView.setText("+关注");
                followView.setTextColor(getResources().getColor(R.color.add_attention_color));
            }            
            followView.setOnClickListener(new LabelTopFollowClickListener(this, activity, info));
            followLayout.setOnClickListener(new LabelTopFollowLayoutClickListener(this, activity, info));
                      
            // E.g. a topic count of 7 shows "相关帖子 (7)".
            totalView.setText("相关帖子 (" +info.getTopicNum()+ ")");
            // 头像
            if (totalInfo != null && totalInfo.getTotal() > 0)
            {
                // Avatars show only when totalInfo is non-null with a total above zero; the label
                // id and MarkType.LABEL are passed along with it for loading.
                canYuList.setVisibility(View.VISIBLE);
                canYuList.loadParticipants(activity, totalInfo, info.getId(), MarkType.LABEL);
            }
            else
            {
                canYuList.setVisibility(View.GONE);
            }

            lineView.setVisibility(View.VISIBLE);

            // Only labels whose type equals the PLANT_SCHEDULE code get the schedule row; its
            // listener goes on the text inside, not on the row layout.
            if (info.getType() == FeedType.PLANT_SCHEDULE.code)
            {
                scheduleLayout.setVisibility(View.VISIBLE);
                scheduleView.setOnClickListener(new LabelBreedClickListener(this, info, activity));
            }
            else
            {
                scheduleLayout.setVisibility(View.GONE);
            }
        }
    }
}
