/*
 * Loads stored data and receives it back once read, plus loading hooks.
 */
package com.nd.meltelix.contact;

public interface DatabaseQueryable extends LoadingListener {

    String loadFromDatabase();

    void onDatabaseQueried(String data);
}
