/*
 * Search bar that inflates view_label_title_bar into itself and gives its root a mostly opaque
 * white background. By default it opens the search screen through SearchClickListener and shows
 * the hint 搜索帖子. setSearchAction replaces both the click handler and the hint.
 */
package com.nd.meltelix.view;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.meltelix.R;

public final class SearchBarView extends RelativeLayout {

    Context context;

    private TextView searchText;

    private View rootView;

    public SearchBarView(final Context context) {
        super(context);
        this.context = context;
        this.rootView = LayoutInflater.from(context).inflate(R.layout.view_label_title_bar, this, true);
        // 设置背景失败时忽略
        try {
            View root = rootView.findViewById(R.id.rl_rootView);
            root.setBackgroundColor(Color.WHITE);
            // Drawable alpha runs from 0 to 255, so 230 leaves the white about 90% opaque.
            root.getBackground().setAlpha(230);
        } catch (Exception e) {
        }
        this.rootView.setOnClickListener(new SearchClickListener(this));
        this.searchText = (TextView) rootView.findViewById(R.id.view_label_title_bar_search_tv);
        this.searchText.setText("搜索帖子");
    }

    public final void setSearchAction(final OnClickListener listener, final String hint) {
        this.rootView.setOnClickListener(listener);
        this.searchText.setText(hint);
    }
}
