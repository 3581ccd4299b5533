/*
 * Displays the current user's QR code page. It shows a header, an optional grade badge, and the
 * avatar and nickname from the session, and QRCodeLoader produces the QR image on a separate
 * thread. createQrBitmap turns text into a bitmap, and openUserMarkIntroduce opens the grade
 * introduction for a grade id.
 */
package com.nd.meltelix.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.nd.meltelix.R;
import com.nd.meltelix.data.UserSessionManager;
import com.nd.meltelix.util.AppUtils;
import com.nd.meltelix.util.ViewUtil;
import com.nd.meltelix.view.CommonHeadLM;
import com.qrcode.encoder.core.QrMatrixEncoder;

import java.util.EnumMap;

public class QRCodeActivity extends BaseMobclickActivity {
	/**
	 * Returns null when encoding throws WriterException, so callers must handle a missing bitmap.
	 */
	static Bitmap createQrBitmap(String content, int size) {
		Bitmap bitmap = null;
		
		try {
			new QrMatrixEncoder();
			EnumMap<EncodeHintType, Object> map = new EnumMap<EncodeHintType, Object>(EncodeHintType.class);
			
			map.put(EncodeHintType.CHARACTER_SET, "UTF-8");
			map.put(EncodeHintType.MARGIN, 0); // no margin width
			
			// contents to QR code
			BitMatrix matrix = QrMatrixEncoder.encode(content, BarcodeFormat.QR_CODE, size, size, map);
			
			// for image pixel data
			int width = matrix.getWidth();
			int height = matrix.getHeight();
			// Pixels are stored row by row: with a width of 200, module (3, 2) lands at index 2 *
			// 200 + 3 = 403.
			int[] pixels = new int[width * height];
			
			for (int y = 0; y < height; ++y) {
				int offset = y * width;
				
				for (int x = 0; x < width; ++x) {
					pixels[offset + x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFF;
				}
			}
			
			// The pixel array is copied into a new ARGB_4444 bitmap with the matrix's own width
			// and height.
			bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
			bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
		} catch (WriterException e) {
			// ignore
		}
		
		return bitmap;
	}
	
	void openUserMarkIntroduce(int gradeId) {
		Intent intent = new Intent(activity, UserMarkIntroduceActivity.class);
		// The grade id is stored under "gradeid", the same key this screen reads its own level
		// from.
		intent.putExtra("gradeid", gradeId);
		startActivity(intent);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_code);

        CommonHeadLM head = (CommonHeadLM) findViewById(R.id.head);
        head.setLeftIcon(R.drawable.sl_btn_return);
        head.setLeftClickListener(new QRCodeBackListener(this));
        head.setTitleResId(R.string.my_qr_code);

        ImageView usermark = (ImageView) findViewById(R.id.usermark);
        // A missing "gradeid" extra defaults to 0, which hides the badge. Any other level shows
        // the "gradeicon" image, and clicking it opens the introduction.
        int level = this.getIntent().getIntExtra("gradeid", 0);
        if (level != 0) {
        	usermark.setVisibility(View.VISIBLE);
        	String icon = this.getIntent().getStringExtra("gradeicon");
        	ViewUtil.showImage(usermark, icon);
        	usermark.setOnClickListener(new QRCodeButtonListener(this, level));
        } else {
        	usermark.setVisibility(View.GONE);
        }

        ImageView avatar = (ImageView) findViewById(R.id.avatar);
        ViewUtil.showImage(avatar, UserSessionManager.INSTANCE.getAvatarUrl());

	    TextView nickname = (TextView) findViewById(R.id.nickname);
	    // The nickname view keeps its layout text when the session nickname is empty.
	    AppUtils.setTextIfNotEmpty(nickname, UserSessionManager.INSTANCE.getNickname());
	    ImageView qr = (ImageView) findViewById(R.id.iv);
	    // The QR bitmap is built on a separate thread so the encoding does not run inside
	    // onCreate.
	    new Thread(new QRCodeLoader(this, qr)).start();
	}
}
