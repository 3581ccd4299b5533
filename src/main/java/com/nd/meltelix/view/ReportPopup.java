/*
 * Shows a full-screen translucent report confirmation popup as soon as it is constructed. Tapping
 * the background or cancel dismisses it. Submit calls the confirm callback without dismissing, so
 * the popup stays open unless the callback closes it.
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
public final class ReportPopup extends PopupWindow implements View.OnClickListener {

	private ReportConfirmListener callback;
	private Context context;
	private TextView sureButton;			//举报提交
	private TextView	cancelButton;
	private View anchorView;

	public ReportPopup(Context context, View anchorView, ReportConfirmListener callback) {
		super(context);

		this.context = context;
		this.anchorView = anchorView;
		this.callback = callback;

		// Inflated with no parent, because the popup window supplies its own container.
		View contentView = LayoutInflater.from(this.context).inflate(R.layout.view_report_post, null);
		contentView.setOnClickListener(new ReportDismissListener(this));

		cancelButton = (TextView) contentView.findViewById(R.id.tv_cancel);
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

		cancelButton.setOnClickListener(this);
		sureButton.setOnClickListener(this);
	}


	@Override
	public final void onClick(View v) {
		int id = v.getId();
		switch (id) {
			case R.id.tv_cancel:
				dismiss();
				break;
			case R.id.tv_sure:
				callback.onConfirm();
				break;
			default:
				break;
		}

	}
}
