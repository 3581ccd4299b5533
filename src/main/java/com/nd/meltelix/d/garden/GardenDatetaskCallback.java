/*
 * Daily-task list callback: on success it passes the response body to CacheUtils.parseDatetasks
 * and hands the resulting list to the subclass's onDatetasksLoaded. Failures and loading states do
 * nothing unless a subclass overrides onFailure or hideLoading; showLoading is final and stays
 * empty.
 */
package com.nd.meltelix.d.garden;

import com.common.util.CacheUtils;
import com.nd.meltelix.data.structure.GardenDatetaskData;
import com.nd.meltelix.contact.HttpResult;
import com.nd.meltelix.contact.ResponseCallback;

import java.util.List;

public abstract class GardenDatetaskCallback implements ResponseCallback {
    
    @Override
    public void onFailure(final HttpResult result) {
    }
    
    @Override
    public final void onSuccess(final HttpResult result) {
        onDatetasksLoaded(CacheUtils.parseDatetasks(result.body));
    }
    
    protected abstract void onDatetasksLoaded(List<GardenDatetaskData> datetasks);
    
    @Override
    public final void showLoading() {
    }
    
    @Override
    public void hideLoading() {
    }
    
}
