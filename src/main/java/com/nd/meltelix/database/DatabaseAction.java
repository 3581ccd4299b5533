/*
 * One unit of work run against an open database, returning a result.
 */
package com.nd.meltelix.database;

import android.database.sqlite.SQLiteDatabase;

public interface DatabaseAction<T> {

    T apply(SQLiteDatabase database);
}
