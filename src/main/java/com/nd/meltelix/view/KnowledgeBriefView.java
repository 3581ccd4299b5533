/*
 * List item showing one knowledge entry's image, flower name and brief. bind fills the views from
 * a KnowledgeBrief and makes the whole item open the flower detail screen through
 * KnowledgeClickListener. It can be called again on the same view, and each call replaces the
 * click listener with one for the new entry.
 */
package com.nd.meltelix.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.meltelix.R;
import com.nd.meltelix.data.structure.KnowledgeBrief;
import com.nd.meltelix.util.AppUtils;
import com.nd.meltelix.util.ViewUtil;

public final class KnowledgeBriefView extends LinearLayout {

    private View rootView;
    private ImageView imageView;
    private TextView nameView;
    private TextView briefView;

    public KnowledgeBriefView(final Context context) {
        super(context);
        final LayoutInflater inflater = LayoutInflater.from(context);
        rootView = inflater.inflate(R.layout.listitem_flower, this, true);
        imageView = (ImageView) rootView.findViewById(R.id.flower_image);
        nameView = (TextView) rootView.findViewById(R.id.flower_name);
        briefView = (TextView) rootView.findViewById(R.id.brief);

        rootView.findViewById(R.id.source);
        rootView.findViewById(R.id.publish_time);
    }

    public final void bind(final KnowledgeBrief knowledgeBrief) {
        // Image loading is skipped when the URL is null or empty.
        if (!TextUtils.isEmpty(knowledgeBrief.mImageUrl)) {//控件加载代理对象图片地址
            ViewUtil.loadImage(knowledgeBrief.mImageUrl, imageView);
        }

        AppUtils.setTextIfNotEmpty(nameView, knowledgeBrief.mFlowerName);
        AppUtils.setTextIfNotEmpty(briefView, knowledgeBrief.mBrief);

        // A fresh listener per bind captures this entry for the detail screen.
        rootView.setOnClickListener(new KnowledgeClickListener(this, knowledgeBrief));

    }

}
