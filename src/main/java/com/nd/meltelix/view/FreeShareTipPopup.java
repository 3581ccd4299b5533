/*
 * Full-screen translucent popup that shows a tip with two buttons and appears as soon as it is
 * constructed. Both constructors run initView, which inflates the content and shows the window,
 * then wire the buttons, fill in the tip text and gravity, and store the listener last. onClick
 * calls onConfirm only for the right button and then dismisses on every click. Taps on the
 * background dismiss through TipDismissClickListener.
 */
package com.nd.meltelix.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Spanned;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.nd.meltelix.R;

@SuppressLint("ViewConstructor")
public final class FreeShareTipPopup extends PopupWindow implements View.OnClickListener {
	
	private Context context;
	private View anchor;

	private FreeShareTipListener listener;
	private TextView leftButton;
	private TextView rightButton;
	private TextView tipText;

	public FreeShareTipPopup(Context context, View anchor, Spanned tip, int gravity, FreeShareTipListener listener) {
		super(context);
		// Both fields must be assigned before initView, which inflates with the context and shows
		// the window at the anchor.
		this.context = context;
		this.anchor = anchor;

		initView();
		bindListeners();

		tipText.setText(tip);
		tipText.setGravity(gravity);
		// onClick null-checks this field, so with a null listener the buttons only dismiss.
		this.listener = listener;
	}

	public FreeShareTipPopup(Context context, View anchor, String tip, int gravity,
			FreeShareTipListener listener) {
		super(context);

		this.context = context;
		this.anchor = anchor;

		initView();
		bindListeners();

		tipText.setText(tip);
		tipText.setGravity(gravity);
		this.listener = listener;
	}

	private void initView() {
		LayoutInflater inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with a null parent because the view becomes the window's content rather than
		// joining an existing hierarchy.
		View view = inflater.inflate(R.layout.view_free_share_tip, null);
		view.setOnClickListener(new TipDismissClickListener(this));

		leftButton = (TextView) view.findViewById(R.id.tv_left);
		rightButton = (TextView) view.findViewById(R.id.tv_right);
		tipText = (TextView) view.findViewById(R.id.tv_tip);

		this.setContentView(view);
		setFocusable(true);
		setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.translucent_clr)));
		context.getSystemService(Context.WINDOW_SERVICE);

		this.setWidth(ViewGroup.LayoutParams.FILL_PARENT); // 设置PopupWindow的宽和高
		this.setHeight(ViewGroup.LayoutParams.FILL_PARENT);

		// Showing the window here means construction alone displays the popup; the tip text set
		// afterwards still updates the visible view.
		this.showAtLocation(anchor, Gravity.CENTER, 0, 0);
	}

	private void bindListeners() {
		leftButton.setOnClickListener(this);
		rightButton.setOnClickListener(this);
	}
	
	public final void hideLeftButton(boolean hide) {
		leftButton.setVisibility(View.GONE);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_right:
			if (this.listener != null) {
				listener.onConfirm();
			}
			break;
		case R.id.tv_left:
			if (this.listener != null) {
			}
			break;
		default:
			break;
		}
		// Runs for every click, so both buttons close the popup.
		dismiss();
	}

}
