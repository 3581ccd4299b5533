/*
 * Inflates the garden's no-record layout into itself. Only the visibility and click handler of its
 * add-plant button are exposed.
 */
package com.nd.meltelix.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.nd.meltelix.R;

/**
 * 没有记录时的提示，可带“加植”按钮。
 */
public final class EmptyRecordView extends RelativeLayout {
	private View addPlantButton;

	public EmptyRecordView(Context context) {
		super(context);
		View root = LayoutInflater.from(context).inflate(
				R.layout.view_norecord_in_garden, this, true);
		// inflate attached the layout, so it returned this view itself; the lookup searches the
		// inflated children.
		addPlantButton = root.findViewById(R.id.tv_norecord_addplant);
	}

	/**
	 * 设置“加植”按钮的可见性和行为
	 * 
	 * @param onClickListener
	 * @param visible
	 *            如果为{@code false}，按钮隐藏且不设置OnClickListener
	 */
	public final void setAddPlantAction(OnClickListener onClickListener,
			boolean visible) {
		if (visible) {
			addPlantButton.setVisibility(View.VISIBLE);
			addPlantButton.setOnClickListener(onClickListener);
		} else {
			// Hiding does not clear a listener set by an earlier call.
			addPlantButton.setVisibility(View.GONE);
		}
	}
}
