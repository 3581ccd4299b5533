/*
 * Receives wrapped success and failure results, plus show and hide loading calls.
 */
package com.nd.meltelix.contact;

public interface ResponseCallback extends LoadingListener{
    void onSuccess(HttpResult result);

    void onFailure(HttpResult result);
}
