package com.nd.meltelix.contact;

public interface LoadingListener {
    /**
     * ProgressCallback shows its dialog in showLoading() and dismisses it in hideLoading().
     */
    void showLoading();
    void hideLoading();
}
