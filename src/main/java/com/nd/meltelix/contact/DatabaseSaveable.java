/*
 * Decides from an HTTP result whether to store data, then stores it.
 */
package com.nd.meltelix.contact;

public interface DatabaseSaveable {
    boolean shouldSave(HttpResult result);

    void saveAsDatabase(String data);
}
