/*
 * Opens LabelSearchBarActivity with no extras when the search control of a LabelTitleBar is
 * tapped, using the title bar's context field to build and start the Intent.
 */
package com.nd.meltelix.view;

import android.content.Intent;
import android.view.View;

import com.nd.meltelix.activity.LabelSearchBarActivity;

/**
 * 标签搜索点击事件
 */
final class LabelSearchClickListener implements View.OnClickListener
{

    private LabelTitleBar titleBar;

    LabelSearchClickListener(LabelTitleBar titleBar)
    {
        this.titleBar = titleBar;
    }

    @Override
    public final void onClick(View v)
    {
        Intent intent = new Intent(titleBar.context, LabelSearchBarActivity.class);
        titleBar.context.startActivity(intent);
    }

}
