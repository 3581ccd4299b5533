package com.nd.meltelix.view;

import com.nd.meltelix.data.structure.LabelInfo;

/** 当用户选择了{@code WordWrapView}中的一项时调用 */
public interface LabelSelectListener2 {

	/** 当用户选择了{@code WordWrapView}中的一项时调用 */
	public void onLabelSelected(LabelInfo label);
}
