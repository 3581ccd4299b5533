/*
 * Shows a user avatar and paints a gender icon over it, at an offset derived from sin 48° and the
 * avatar and view widths. The constructor decodes both icons once. setAvatarAndGender loads the
 * image and records the gender. dispatchDraw paints the icon after the children so it lies on top,
 * and onSizeChanged supplies the widths it uses.
 */
package com.nd.meltelix.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nd.meltelix.R;
import com.nd.meltelix.data.enums.Gender;
import com.nd.meltelix.util.ViewUtil;

/**
 * 用户头像view
 */
public class AvatarRL extends RelativeLayout {
	/** 画笔 */
	private Paint paint = new Paint();
	/** 男头像bitmap */
	private Bitmap maleBitmap;
	/** 女头像bitmap */
	private Bitmap femaleBitmap;
	/** bitmap宽 */
	private int bitmapWidth;
	/** 头像的宽 */
	private int avatarWidth;
	/** 当前view的宽度 */
	private int viewWidth;
	/** 倾斜角 */
	private double tiltRadians;
	/** avatar imageview */
	private ImageView avatarImage;
	/** 性别 */
	private Gender gender;

	/**
	 * 构造器
	 * @param context context
	 * @param attrs attrs
	 */
	public AvatarRL(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		// 绘图
		paint.setAlpha(0);
		// Alpha 0 makes this paint draw nothing visible; it is used only for the case with no
		// matching gender.
		Resources resources = getResources();
		
		// 男女图标
		maleBitmap = BitmapFactory.decodeResource(resources, R.drawable.icon_man);
		femaleBitmap = BitmapFactory.decodeResource(resources, R.drawable.icon_woman);
		bitmapWidth = maleBitmap.getWidth();
		tiltRadians = Math.toRadians(48);
		
		// 启用绘制
		setWillNotDraw(false);
		avatarImage = (ImageView) LayoutInflater.from(context).inflate(R.layout.view_avatar_rl, this, true).findViewById(R.id.avatar);
	}

	/**
	 * 进行头像和性别的设置
	 * @param avatarUrl 头像url
	 * @param gender 性别
	 */
	public final void setAvatarAndGender(String avatarUrl, Gender gender) {
		ViewUtil.showImage(avatarImage, avatarUrl);
		this.gender = gender;
		avatarImage.setOnClickListener(new AvatarClickListener4(this, avatarUrl));
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		
		Bitmap bitmap = null;
		
		if (null != gender) {
			if (gender == Gender.MALE) {
				bitmap = maleBitmap;
			} else if (gender == Gender.FEMALE) {
				bitmap = femaleBitmap;
			}
		}
		
		// icon
		double pxTop = Math.sin(tiltRadians) * ((avatarWidth - bitmapWidth) / 2) + viewWidth / 2 - 2.0;
		double pxLeft = Math.sin(tiltRadians) * ((avatarWidth - bitmapWidth) / 2) - 24;
		// With no gender, or one that is neither male nor female, the male icon goes through the
		// zero-alpha paint and nothing shows. A known gender is drawn with no paint, fully opaque.
		if (null == bitmap) {	
			canvas.drawBitmap(maleBitmap, (float) pxLeft, (float) pxTop, paint);
		} else {
			canvas.drawBitmap(bitmap, (float) pxLeft, (float) pxTop, null);
		}
	}

	/**
	 * 尺寸变化的回调
	 * @param w 新的宽
	 * @param h 新的高
	 * @param oldw 原来的宽
	 * @param oldh 原来的高
	 */
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Children are measured before the size change is reported, so the avatar's measured width
		// is available here.
		avatarWidth = avatarImage.getMeasuredWidth();
		viewWidth = w;
	}
}
