/*
 * Callback for the current user's group list, fed either by a response or by a cached JSON string,
 * both handled by parseGroups and passed to onGroupsLoaded. parseGroups reads the groups array
 * into GroupInfo objects, skipping entries that fail, and records whether any were found.
 * shouldSave uses that flag, so only a non-empty list is cached, under a fixed key and version 1
 * scoped by the user id read at construction.
 */
package com.nd.meltelix.api.request;

import android.content.Context;

import com.nd.meltelix.contact.DatabaseQueryable;
import com.nd.meltelix.contact.DatabaseSaveable;
import com.nd.meltelix.contact.HttpResult;
import com.nd.meltelix.contact.ResponseCallback;
import com.nd.meltelix.data.UserSessionManager;
import com.nd.meltelix.data.structure.GroupInfo;
import com.nd.meltelix.base.dialog.ContentCache;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class MyGroupCallback implements DatabaseQueryable, DatabaseSaveable, ResponseCallback {
    private Context context;
    private final long timeStamp;
    /**
     * Fixed key, so all instances for the same user read and write one cache entry.
     */
    private String cacheKey = "GroupApiMyGroup";
    private boolean hasData = false;

    public MyGroupCallback(Context context) {
        this.context = context;
        timeStamp = UserSessionManager.INSTANCE.getUserId();
    }

    @Override
    public final void showLoading() {
        // Do nothing
    }

    @Override
    public void hideLoading() {
        // Do nothing
    }

    @Override
    public void onFailure(HttpResult result) {

    }

    @Override
    public final void onSuccess(HttpResult result) {
        final JSONObject response = result.body;
        parseGroups(response);
    }

    @Override
    public final void onDatabaseQueried(String content) {
        JSONObject response = null;
        try {
            response = new JSONObject(content);
        } catch (Exception e) {
        }
        // Unparsable cache content leaves response null and yields an empty group list.
        parseGroups(response);
    }

    private void parseGroups(JSONObject response) {
        List<GroupInfo> list = new ArrayList<GroupInfo>();
        if (response != null) {
            JSONArray array = null;
            try {
                array = response.getJSONArray("groups");
            } catch (Exception e) {
            }
            // A missing or non-array groups field gives size 0 and so an empty list.
            int size = array == null ? 0 : array.length();
            for (int i = 0; i < size; i++) {
                // Errors are caught per entry, so one bad group is dropped while the rest are
                // kept.
                try {
                    JSONObject item = array.getJSONObject(i);
                    GroupInfo it = new GroupInfo(item);
                    list.add(it);
                } catch (Exception e) {
                }
            }
        }
        // Set before onGroupsLoaded runs, so shouldSave reflects this parse.
        hasData = !list.isEmpty();
        onGroupsLoaded(list);
    }

    protected abstract void onGroupsLoaded(List<GroupInfo> groups);

    @Override
    public final boolean shouldSave(HttpResult result) {
        return hasData;
    }

    @Override
    public final String loadFromDatabase() {
        return ContentCache.getPostList(context, cacheKey, 1L, timeStamp);
    }

    @Override
    public final void saveAsDatabase(String data) {
        ContentCache.savePostList(context, cacheKey, 1L, timeStamp, data);
    }

}
