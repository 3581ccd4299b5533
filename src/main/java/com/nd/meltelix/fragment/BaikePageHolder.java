/*
 * Holds one BaikePageBean, set once in the constructor, as the data item of a list row.
 */
package com.nd.meltelix.fragment;

import com.nd.meltelix.data.structure.BaikePageBean;

/**
 * 百科列表成员持有者。
 *
 */
final class BaikePageHolder {
	BaikePageHolder(RecommendAdapter recommendAdapter, BaikePageBean bean) {
	    page = bean;
    }

    /** 百科数据项。 */
	final BaikePageBean page;
}
