package com.nd.meltelix.view;

/** 监听url操作 */
public interface UrlListener {

	/** 当用户点击url时被调用 */
	public void onUrlSelected(String url);
}
