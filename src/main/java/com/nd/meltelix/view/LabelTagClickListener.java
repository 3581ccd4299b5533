/*
 * Handles a tap on a tag row in the tag picker: the row's name is split into individual tags,
 * saved as recent tags, and returned to the calling screen as the activity result before the
 * activity closes.
 */
package com.nd.meltelix.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.nd.meltelix.data.structure.LabelInfo;
import com.nd.meltelix.util.ViewUtil;

import java.util.ArrayList;

/**
 * 添加Tag点击事件
 */
final class LabelTagClickListener implements View.OnClickListener
{
    private LabelTagItemView owner;
    private final LabelInfo info;
    private final Activity activity;

    LabelTagClickListener(LabelTagItemView owner, LabelInfo info, Activity activity)
    {
        super();
        this.owner = owner;
        this.info = info;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        String name = new StringBuffer(info.getName()).toString();
        // Pieces are trimmed and blank ones dropped, e.g. "rose, tulip,," gives the two tags rose
        // and tulip.
        String nameTmp[] = name.split(",");
        ArrayList<LabelInfo> labelInfoList = new ArrayList<LabelInfo>();
        for (String temp : nameTmp)
        {
            if (!"".equals(temp.trim()))
            {
                LabelInfo tagInfo = new LabelInfo();
                tagInfo.setName(temp.trim());
                labelInfoList.add(tagInfo);
            }
        }
        //保存标签
        LabelTagItemView.saveRecentTags(activity, labelInfoList);
        //隐藏键盘
        ViewUtil.hideKeyboard(activity, activity.getWindow().peekDecorView());
        //返回结果
        Intent resultIntent = new Intent();
        resultIntent.putParcelableArrayListExtra("label_tag_item_name", labelInfoList);
        // setResult must come before finish for the result code and tag list to reach the starting
        // activity.
        activity.setResult(1014, resultIntent);
        activity.finish();
    }
}
