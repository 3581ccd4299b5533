/*
 * Shows one recommended article as a cover image and a description line, and opens it when the
 * whole view is tapped. Each constructor inflates the layout into this view and caches both
 * children. bind then fills them from a BaikePageBean and routes the tap through
 * BaikeItemClickListener, using either a given UrlListener or a CordovaPageOpener built around the
 * activity.
 */
package com.nd.meltelix.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.meltelix.ImageListenerWrapper;
import com.nd.meltelix.R;
import com.nd.meltelix.data.structure.BaikePageBean;
import com.nd.meltelix.util.AppUtils;
import com.nd.meltelix.util.ViewUtil;

/**
 * 推荐文章(专题)View
 */
@SuppressLint("NewApi")
public class ArticleTopicView extends LinearLayout {
	/** 封面 */
	private ImageView coverImage;
	/** 描述 */
	private TextView descText;
	
	/**
	 * 构造器
	 * @param context context
	 */
	public ArticleTopicView(Context context) {
		super(context);
		initViews(context);
	}

	/**
	 * 构造器
	 * @param context context
	 * @param attrs attrs
	 */
	public ArticleTopicView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	/**
	 * 构造器
	 * @param context context
	 * @param attrs attrs
	 * @param defStyle defStyle
	 */
	public ArticleTopicView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews(context);
	}
	
	/**
	 * 初始化
	 * @param context Context
	 */
	private void initViews(final Context context) {
		LayoutInflater.from(context).inflate(R.layout.view_article_topic, this, true);
		// In a constructor the view has no parent yet, so getRootView returns this view, and the
		// lookups search the just-inflated children.
		View rootView = getRootView();
		coverImage = (ImageView) rootView.findViewById(R.id.article_img);
		descText = (TextView) rootView.findViewById(R.id.article_desc);
	}

	/**
	 * 进行绑定
	 * @param activity Activity
	 * @param info BaikePageBean
	 * @param useSimpleMode 是否使用简单模式
	 */
	public final void bind(Activity activity, final BaikePageBean info, final boolean useSimpleMode) {
		bindWithListener(info, useSimpleMode, new CordovaPageOpener(this, activity));
	}
	
	/**
	 * 进行绑定
	 * @param info BaikePageBean
	 * @param useSimpleMode 是否使用简单模式
	 * @param listener UrlListener
	 */
	public final void bindWithListener(final BaikePageBean info, final boolean useSimpleMode, final UrlListener listener) {
		// A null bean blanks the view: no click handling, a transparent cover and "..." as text.
		// This way a reused view shows nothing of its previous article.
		if (null == info) {
			setOnClickListener(null);
			coverImage.setImageResource(android.R.color.transparent);
			AppUtils.setTextIfNotEmpty(descText, "...");
			return;
		}
		
		OnClickListener clickListener = new BaikeItemClickListener(this, info, useSimpleMode, listener);
		setOnClickListener(clickListener);
		
		// 封面图
		if (TextUtils.isEmpty(info.photo)) {
			// An empty photo url also sets a transparent cover, so an image from an earlier bind
			// does not remain.
			coverImage.setImageResource(android.R.color.transparent);
		} else {
			// The wrapper is given FIT_XY scaling and a transparent color for the loaded cover.
			com.nostra13.universalimageloader.core.listener.ImageLoadingListener options = ImageListenerWrapper.wrap(ImageView.ScaleType.FIT_XY, android.R.color.transparent, null);
			ViewUtil.loadImageWithOptions(info.photo, coverImage, options);
		}
		
		// 标题
		AppUtils.setTextIfNotEmpty(descText, info.title);
	}
}
