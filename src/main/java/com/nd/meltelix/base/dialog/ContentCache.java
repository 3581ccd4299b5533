/*
 * Gives callers static get and save methods for three cached tables, each wrapping one reader or
 * writer action in FlowerpotDatabase.execute. The get methods cast the action's result to String
 * and return null when nothing is stored or anything fails. The save methods skip null data.
 */
package com.nd.meltelix.base.dialog;

import android.content.Context;

import com.nd.meltelix.database.FlowerpotDatabase;

public class ContentCache extends BaseStore {

    public static String getPage(Context context, String typeName, int pageNum) {
        return (String) FlowerpotDatabase.execute(context, new BaikePageReader(pageNum, typeName));
    }

    public static void savePage(Context context, String typeName, int pageNum, String htmlData) {
        if (null != htmlData)
            FlowerpotDatabase.execute(context, new BaikePageWriter(pageNum, typeName, htmlData));
    }

    /**
     * The reader takes forgeinKey before maxId while the writer takes maxId first; keep the
     * argument order matched to each constructor.
     */
    public static String getPlantEncy(Context context, String typeName, long maxId, int forgeinKey) {
        return (String) FlowerpotDatabase.execute(context, new PlantEncyReader(forgeinKey, typeName, maxId));
    }

    public static void savePlantEncy(Context context, String typeName, long maxId, int forgeinKey, String htmlData) {
        if (null != htmlData)
            FlowerpotDatabase.execute(context, new PlantEncyWriter(maxId, forgeinKey, typeName, htmlData));
    }

    public static String getPostList(Context context, String typeName, long maxId, long uId) {
        return (String) FlowerpotDatabase.execute(context, new PostListReader(typeName, maxId, uId));
    }

    public static void savePostList(Context context, String typeName, long maxId, long uId, String xmlData) {
        if (null != xmlData)
            FlowerpotDatabase.execute(context, new PostListWriter(maxId, typeName, uId, xmlData));
    }

}
