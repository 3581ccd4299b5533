/*
 * Parses the "list" array of a label response into LabelInfo objects and hands them to
 * onLabelsLoaded. The failure and loading hooks do nothing.
 */
package com.nd.meltelix.api.request;

import com.nd.meltelix.contact.HttpResult;
import com.nd.meltelix.contact.ResponseCallback;
import com.nd.meltelix.data.structure.LabelInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public abstract class LabelListCallback implements ResponseCallback {
    @Override
    public final void onSuccess(HttpResult result) {
        List<LabelInfo> items = new ArrayList<LabelInfo>();

        try {
            JSONArray array = result.body.getJSONArray("list");
            for (int i = 0, count = array.length(); i < count; i++) {
                // A bad element is skipped on its own. A missing or non-array "list", or a null
                // body, leaves the list empty, so onLabelsLoaded always gets a non-null list.
                try {
                    items.add(new LabelInfo(array.getJSONObject(i)));
                } catch (Exception e) {}
            }
        } catch (Exception e) {}

        onLabelsLoaded(items);
    }

    protected abstract void onLabelsLoaded(List<LabelInfo> labels);

    @Override
    public void showLoading() {}

    @Override
    public void onFailure(HttpResult response) {}

    @Override
    public void hideLoading() {}
}
