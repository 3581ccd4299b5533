/*
 * Opens LabelDetailActivity for the tapped label row, passing the bound LabelInfo under the
 * "label_info" extra and starting the Intent from the row's own context rather than from the
 * clicked child view.
 */
package com.nd.meltelix.view;

import android.content.Intent;
import android.view.View;

import com.nd.meltelix.activity.LabelDetailActivity;
import com.nd.meltelix.data.structure.LabelInfo;

/**
 * 点击跳转到LabelDetailActivity
 */
final class LabelOpenClickListener implements View.OnClickListener
{
    private LabelItemView owner;
    private final LabelInfo info;

    public LabelOpenClickListener(LabelItemView owner, LabelInfo info)
    {
        super();
        this.owner = owner;
        this.info = info;
    }

    @Override
    public final void onClick(final View v)
    {
        Intent intent = new Intent(owner.getContext(), LabelDetailActivity.class);
        intent.putExtra("label_info", info);
        owner.getContext().startActivity(intent);
    }

}
