/*
 * Renders one label row in a list, with name, follow button, participant count and up to four
 * preview images, and wires taps on the row and its follow controls to listener classes in this
 * package. bind must run after construction and again whenever the row is reused; it installs new
 * listeners holding the given LabelInfo, which the follow response handlers later update in place
 * together with followView.
 */
package com.nd.meltelix.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.meltelix.R;
import com.nd.meltelix.data.structure.LabelInfo;
import com.nd.meltelix.util.ViewUtil;

import java.util.List;

/**
 * 标签列表项view
 */
public final class LabelItemView extends RelativeLayout
{
    private View rootView;
    private TextView nameView;
    /**
     * Package-private so FollowResponseHandler2 and UnfollowResponseHandler can restyle it after a
     * reply.
     */
    TextView followView;
    private RelativeLayout followLayout;
    private TextView userNumView;

    private ImageView firstImage;
    private ImageView secondImage;
    private ImageView thirdImage;
    private ImageView fourthImage;

    public LabelItemView(final Context context)
    {
        super(context);
        // With attachToRoot true, inflate returns this view, so the lookups below search its new
        // children.
        final View view = LayoutInflater.from(context).inflate(R.layout.label_item, this, true);
        rootView = view.findViewById(R.id.rl_root);
        nameView = (TextView) view.findViewById(R.id.name);

        followView = (TextView) view.findViewById(R.id.follow);
        followLayout = (RelativeLayout) view.findViewById(R.id.follow_rl);
        userNumView = (TextView) view.findViewById(R.id.user_num);

        firstImage = (ImageView) view.findViewById(R.id.image1);
        secondImage = (ImageView) view.findViewById(R.id.image2);
        thirdImage = (ImageView) view.findViewById(R.id.image3);
        fourthImage = (ImageView) view.findViewById(R.id.image4);
    }

    /**
     * 绑定数据和事件
     * 
     * @param activity
     * @param info
     */
    public final void bind(final Activity activity, final LabelInfo info)
    {
        // 没有数据直接返回空的Item
        if (null == info)
        {
            // A reused row keeps everything an earlier bind set.
            return;
        }
        //名称
        nameView.setText(TextUtils.isEmpty(info.getName()) ? "" : info.getName());
        // Only 1 reads as followed; any other value shows the add-follow text.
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
        // Each bind replaces the earlier listeners on both follow controls.
        followView.setOnClickListener(new LabelFollowClickListener(this, activity, info));
        followLayout.setOnClickListener(new LabelFollowLayoutClickListener(this, activity, info));

        // E.g. a user count of 12 shows "12人参与".
        userNumView.setText(new StringBuilder().append(info.getUserNum()).append("人参与").toString());

        List<String> mList = info.getImageUrl();
        
            // Reset first, since an earlier bind with fewer images may have hidden them.
            secondImage.setVisibility(View.VISIBLE);
            thirdImage.setVisibility(View.VISIBLE);
            // A null list, or one with more than four URLs, matches no branch, so all four images
            // keep their previous content.
            if (mList != null)
            {
                int mSize = mList.size();
                // With fewer than four URLs the fourth slot shows the more-pictures drawable and
                // the second and third are hidden where they have no URL; an empty list puts the
                // no-picture drawable in the first.
                if (mSize == 0)
                {
                    firstImage.setImageResource(R.drawable.label_no_pic);
                    secondImage.setVisibility(INVISIBLE);
                    thirdImage.setVisibility(INVISIBLE);
                    fourthImage.setImageResource(R.drawable.label_more_pic);
                }
                else if (mSize == 1)
                {
                    ViewUtil.loadImage(mList.get(0), firstImage);
                    secondImage.setVisibility(INVISIBLE);
                    thirdImage.setVisibility(INVISIBLE);
                    fourthImage.setImageResource(R.drawable.label_more_pic);
                }
                else if (mSize == 2)
                {
                    ViewUtil.loadImage(mList.get(0), firstImage);
                    ViewUtil.loadImage(mList.get(1), secondImage);
                    thirdImage.setVisibility(INVISIBLE);
                    fourthImage.setImageResource(R.drawable.label_more_pic);
                }
                else if (mSize == 3)
                {
                    ViewUtil.loadImage(mList.get(0), firstImage);
                    ViewUtil.loadImage(mList.get(1), secondImage);
                    ViewUtil.loadImage(mList.get(2), thirdImage);
                    fourthImage.setImageResource(R.drawable.label_more_pic);
                }
                else if (mSize == 4)
                {
                    ViewUtil.loadImage(mList.get(0), firstImage);
                    ViewUtil.loadImage(mList.get(1), secondImage);
                    ViewUtil.loadImage(mList.get(2), thirdImage);
                    ViewUtil.loadImage(mList.get(3), fourthImage);
                }
            }

        rootView.setOnClickListener(new LabelOpenClickListener(this, info));
    }
}
