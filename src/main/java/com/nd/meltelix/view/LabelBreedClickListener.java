/*
 * Opens the diary list for the label's breed in CommonCordovaActivity when the more-schedule text
 * is tapped, passing the URL-encoded label name as the breed query value.
 */
package com.nd.meltelix.view;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.nd.meltelix.activity.CommonCordovaActivity;
import com.nd.meltelix.data.structure.LabelInfo;

import java.net.URLEncoder;

/**
 * 点击com.nd.meltelix:id/more_sche_tv事件
 */
final class LabelBreedClickListener implements View.OnClickListener
{
    private final LabelInfo info;
    private final Activity activity;

    LabelBreedClickListener(LabelTopView owner, LabelInfo info,
            Activity activity)
    {
        super();
        this.info = info;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        String breedName = "";
        try
        {
            // A null name makes encode throw, and the catch below leaves breedName empty. Example:
            // the name "a b" becomes "a+b", giving
            // "diary_list/diary_list.html?queryme=1&breed=a+b".
            breedName = URLEncoder.encode(info.getName(), "UTF-8");
        }
        catch (Exception e)
        {
            // 编码失败时品种名保持为空
        }

        // An empty or unencodable name shows the unknown-breed toast instead of opening a page.
        if (!TextUtils.isEmpty(breedName))
        {
            String param = "diary_list/diary_list.html?queryme=1&breed="
                    + breedName;
            CommonCordovaActivity.startUrl(activity, param);
        }
        else
        {
            Toast.makeText(activity, "未知品种", Toast.LENGTH_SHORT).show();
        }
    }
}
