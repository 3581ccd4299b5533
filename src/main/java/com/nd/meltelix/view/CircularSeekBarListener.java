package com.nd.meltelix.view;

/**
 * 定义控件监听器
 */
public interface CircularSeekBarListener {
}
