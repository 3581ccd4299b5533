/*
 * Single-method contract through which a pull-refresh fragment can be asked to refresh.
 */
package com.nd.meltelix.fragment;

public interface Refreshable {
    void requestRefresh();
}
