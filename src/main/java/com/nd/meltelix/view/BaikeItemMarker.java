package com.nd.meltelix.view;

/**
 * 该接口没有任何方法
 */
public interface BaikeItemMarker {
}
