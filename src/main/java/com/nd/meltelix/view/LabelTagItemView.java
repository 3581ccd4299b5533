/*
 * Renders one row of the add-tag list and keeps the recent-tags cache. bind shows a catalog
 * header, reading "最近" or "热门", on the first row and on each row whose recent flag differs from
 * the previous row's, and a divider otherwise, so the list is expected to be grouped by that flag.
 * saveRecentTags merges newly picked tags with the cached ones and stores at most five, newest
 * first.
 */
package com.nd.meltelix.view;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.util.CacheUtils;
import com.nd.meltelix.R;
import com.nd.meltelix.data.structure.LabelInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 添加标签列表view
 */
public final class LabelTagItemView extends RelativeLayout
{

    private View rootView;
    private TextView catalogView;
    private View dividerView;
    private TextView nameView;

    public LabelTagItemView(Context context)
    {
        super(context);
        final View view = LayoutInflater.from(context).inflate(R.layout.label_tag_item, this, true);
        rootView = view.findViewById(R.id.rl_root);
        nameView = (TextView) view.findViewById(R.id.name);
        catalogView = (TextView) view.findViewById(R.id.tv_catalog);
        dividerView = view.findViewById(R.id.v_line);
    }

    /**
     * 绑定数据和事件
     * 
     * @param activity
     * @param position
     * @param itemDatas
     * @param itemData
     */
    public final void bind(final Activity activity, int position, List<LabelInfo> itemDatas, final LabelInfo itemData)
    {
        // 没有数据直接返回空的Item
        if (null == itemData)
        {
            return;
        }
        //设置分割线
        if (position > 0)
        {
            // Needs itemDatas to hold the item at position - 1. Example: recent flags 1,1,0,0 give
            // headers at rows 0 and 2 and dividers at rows 1 and 3.
            LabelInfo preItemData = itemDatas.get(position - 1);
            if (preItemData.getIsRecentUse() == itemData.getIsRecentUse())
            {
                catalogView.setVisibility(View.GONE);
                dividerView.setVisibility(View.VISIBLE);
            }
            else
            {
                catalogView.setVisibility(View.VISIBLE);
                dividerView.setVisibility(View.GONE);
            }
        }
        else
        {
            catalogView.setVisibility(View.VISIBLE);
            dividerView.setVisibility(View.GONE);
        }

        // The header text is set even when the header is hidden; only a flag of 1 reads as recent.
        if (itemData.getIsRecentUse() == 1)
        {
            catalogView.setText("最近");
        }
        else
        {
            catalogView.setText("热门");
        }

        nameView.setText(itemData.getName());
        rootView.setOnClickListener(new LabelTagClickListener(this, itemData, activity));
    }

    /**
     * 保存最近的标签对象，最多5个
     */
    public static synchronized void saveRecentTags(Context context, List<LabelInfo> tags)
    {
        // Synchronized on the class, so two calls in this process cannot interleave the read and
        // the write of the cache. A null context or a null or empty list leaves the cache
        // untouched.
        if (context != null && tags != null && tags.size() != 0)
        {
            try
            {
                com.google.gson.Gson serializer = new com.google.gson.Gson();
                String jsonMembers = CacheUtils.getString(
                        context, "key_add_label_tag", "[]");
                JSONArray array = new JSONArray(jsonMembers);

                List<LabelInfo> memberList = new ArrayList<LabelInfo>();
                // New tags always go first, at most five of them; duplicates among the new tags
                // themselves are kept.
                if (array.length() == 0)
                {
                    for (int i = 0; i < tags.size() && i < 5; i++)
                    {
                        memberList.add(tags.get(i));
                    }
                }
                else
                {
                    //保存本次选中的最近标签
                    for (int i = 0; i < tags.size() && i < 5; i++)
                    {
                        memberList.add(tags.get(i));
                    }

                    //保存缓存的最近标签
                    for (int i = 0; i < array.length() && memberList.size() < 5; i++)
                    {
                        // Cached tags follow in stored order until the list holds five, skipping
                        // any whose name already appears; a cached entry with a null name is never
                        // seen as a duplicate. Example: cache A,B,C,D and new C,E give C,E,A,B,D.
                        JSONObject jo = array.getJSONObject(i);
                        // Entries written by Gson below are read back through this constructor, so
                        // its JSON keys and LabelInfo's Gson field names must match.
                        LabelInfo member = new LabelInfo(jo);
                        boolean isAous = false;
                        for (LabelInfo tmp : memberList)
                        {
                            if (member.getName() != null
                                    && member.getName().equals(tmp.getName()))
                            {
                                isAous = true;
                                break;
                            }
                        }
                        if (!isAous)
                        {
                            memberList.add(member);
                        }
                    }
                }

                if (memberList.size() > 0)
                {
                    CacheUtils.putString(context, "key_add_label_tag", serializer.toJson(memberList));
                }
            }
            catch (Exception e)
            {
                // Malformed cached JSON or any other error is only logged, and the cache keeps its
                // old value.
                e.printStackTrace();
            }
        }
    }
}
