/*
 * Draws an avatar inside a level ring made of two stacked CircularSeekBar views from the layout: a
 * white background track and a colored progress ring on top. The constructor styles both rings as
 * display-only. Callers then set the level with setLevelProgress and the image with setAvatarUrl,
 * which also makes the avatar clickable.
 */
package com.nd.meltelix.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nd.meltelix.R;
import com.nd.meltelix.util.ViewUtil;

/**
 * 带有等级进度环的头像View
 */
public class AvatarLevelRLNew extends RelativeLayout {
	/** 背景seekBar */
	private CircularSeekBar backgroundSeekBar;
	/** 进度seekBar */
	private CircularSeekBar progressSeekBar;
	/** 头像image */
	private ImageView avatarImage;
	
	/**
	 * 构造器
	 * @param context context
	 * @param attrs attrs
	 */
    public AvatarLevelRLNew(Context context, AttributeSet attrs) {
	    super(context, attrs);
	    
	    View view = LayoutInflater.from(context).inflate(R.layout.view_avatar_level_rl_new, this, true);
	    backgroundSeekBar = (CircularSeekBar) view.findViewById(R.id.seekbar_bg);
	    progressSeekBar = (CircularSeekBar) view.findViewById(R.id.seekbar);
	    avatarImage = (ImageView) view.findViewById(R.id.avatar);
	    
	    // 背景
	    backgroundSeekBar.disableTouch(true);
	    // Zero stroke and a transparent progress color leave only the white track visible behind
	    // the progress ring.
	    backgroundSeekBar.setStrokeWidth(0);
	    backgroundSeekBar.setTrackColor(Color.WHITE);
	    backgroundSeekBar.setCircleBackgroundColor(Color.TRANSPARENT);
	    backgroundSeekBar.setProgressColor(Color.TRANSPARENT);
 	    backgroundSeekBar.disableTouchThumb();
 	    
 	    // Rounded up, so a fractional pixel width such as 7.5 becomes 8 rather than being
 	    // truncated to 7.
 	    int progressWidth = (int) Math.ceil(ViewUtil.dpToPx(getResources(), 5));
 	    
 	    // progress
 	    progressSeekBar.disableTouch(true);
 	    progressSeekBar.setStrokeWidth(progressWidth);
 	    progressSeekBar.setTrackColor(Color.parseColor("#0dd8cf"));
	    progressSeekBar.setCircleBackgroundColor(Color.parseColor("#c5f7f5"));
 	    progressSeekBar.setProgressColor(Color.parseColor("#6afffa"));
 	    progressSeekBar.setStartAngle(90);
 	    progressSeekBar.disableTouchThumb();
    }

	/**
	 * 进行进度条设置
	 * @param concrete 当前进度
	 * @param maxValue 最大进度
	 */
	public final void setLevelProgress(int concrete, int maxValue) {
		// Both values go only to the progress ring; the background ring keeps its constructor
		// styling.
		progressSeekBar.setMax(maxValue);
	    progressSeekBar.setProgress(concrete);
	}

	/**
	 * 设置用户头像url
	 * @param avatarUrl 头像url
	 */
	public final void setAvatarUrl(String avatarUrl) {
		ViewUtil.showImage(avatarImage, avatarUrl);
		// The listener carries the same url that was displayed, and each call replaces the
		// previous listener.
		avatarImage.setOnClickListener(new AvatarLevelClickListener(this, avatarUrl));
	}
}
