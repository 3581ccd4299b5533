/*
 * Reloads a Cordova activity's web view only when the view exists and is visible (0 is
 * View.VISIBLE); PageStack.backTo posts it to the UI thread.
 */
package com.nd.meltelix.cordova;

final class ReloadTask implements Runnable {
    private BaseCordovaActivity activity;

    ReloadTask(BaseCordovaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (this.activity.appView != null && this.activity.appView.getVisibility() == 0) {
            this.activity.appView.reload();
        }
    }
}
