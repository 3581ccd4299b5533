package com.nd.meltelix.contact;

// Named like the start/finish callbacks of the HTTP library's response handler,
// which JsonResponseHandler extends and overrides with these same methods.
public interface LoadingListener {
    /**
     * ProgressCallback shows its dialog in c() and dismisses it in d().
     */
    void c();
    void d();
}
