/*
 * Shows a full-screen translucent notice after a report, displayed as soon as it is constructed.
 * Both its single sure button and taps on the background dismiss it, and it takes no callback.
 */
package com.nd.meltelix.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.nd.meltelix.R;

@SuppressLint("ViewConstructor")
public final class ReportSuccessPopup extends PopupWindow implements View.OnClickListener {

	private Context context;
	private TextView sureButton;
	private View anchorView;

	public ReportSuccessPopup(Context context, View anchorView) {
		super(context);

		this.context = context;
		this.anchorView = anchorView;

		// Inflated with no parent, because the popup window supplies its own container.
		View contentView = LayoutInflater.from(this.context).inflate(R.layout.view_report_post_other_empty, null);
		contentView.setOnClickListener(new ReportSuccessDismissListener(this));

		sureButton = (TextView) contentView.findViewById(R.id.tv_sure);

		// 设置弹出窗体的View
		this.setContentView(contentView);
		// 设置弹出窗体可点击
		this.setFocusable(true);
		// 实例化一个ColorDrawable颜色为半透明
		ColorDrawable dw = new ColorDrawable(this.context.getResources().getColor(R.color.translucent_clr));
		// 设置弹出窗体的背景
		this.setBackgroundDrawable(dw);
		//设置弹出窗体的宽
		Display display = ((WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

		// The width is the full display width in pixels, and the height then fills the parent.
		this.setWidth(display.getWidth());
		//设置弹出窗体的高
		this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		// The anchor only supplies a window token. With CENTER gravity and zero offsets, the popup
		// is centred in that window.
		showAtLocation(this.anchorView, Gravity.CENTER, 0, 0);

		sureButton.setOnClickListener(this);
	}


	@Override
	public final void onClick(View v) {
		int id = v.getId();
		switch (id) {
			case R.id.tv_sure:
				dismiss();
				break;
			default:
				break;
		}

	}
}
