/*
 * Lets a component receive a string key or tag before its next use.
 */
package com.nd.meltelix.contact;

public interface CacheKeyAware {
    void setCacheKey(String key);
}
