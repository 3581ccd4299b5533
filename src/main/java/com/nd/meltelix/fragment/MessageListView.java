package com.nd.meltelix.fragment;

/**
 * Contract for a list that can refresh, set its refresh state and report whether a refresh is
 * running.
 */
public interface MessageListView {
	void onRefresh();
	void setRefreshState(int type);
	boolean isRefreshing();
}
