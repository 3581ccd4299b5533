/*
 * On click, reports a "Home-hot" statistic with the bean's title when showStat is true, then hands
 * the bean's url to the UrlListener if one was given.
 */
package com.nd.meltelix.view;

import android.view.View;

import com.nd.meltelix.data.structure.BaikePageBean;
import com.nd.meltelix.util.AppUtils;

final class BaikeItemClickListener implements View.OnClickListener {

    private final BaikePageBean bean;
    private final boolean showStat;
    private final UrlListener callback;

    BaikeItemClickListener(ArticleTopicView articleTopicView, BaikePageBean bean, boolean showStat, UrlListener callback) {
        this.bean = bean;
        this.showStat = showStat;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        // bean must be non-null; its url may be null or empty and is passed to the callback
        // unchanged.
        String url = this.bean.url;
        // 统计
        if (this.showStat) {
            AppUtils.reportClickEvent("Home-hot", this.bean.title);
        }
        if (this.callback != null) {
            this.callback.onUrlSelected(url);
        }
    }
}
