/*
 * Callbacks that WebHeadView calls from its two header buttons, plus getTitle, whose result it
 * shows as the right button's text.
 */
package com.nd.meltelix.view;

public interface WebHeadCallback {
	/** 标题栏右侧按钮被点击 */
	public void onBack();
	/** 标题栏左侧返回按钮被点击 */
	public void onClose();
	/** 获取标题栏右侧按钮显示的文字 */
	public String getTitle();
}
