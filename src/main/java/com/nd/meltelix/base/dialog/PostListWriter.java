/*
 * Replaces the cached post list for one type name and user id in t_Post_List, writing only when
 * maxId is Long.MIN_VALUE or 1; other maxId values store nothing. It always ends any open
 * transaction, closes the database it receives and returns null.
 */
package com.nd.meltelix.base.dialog;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteFullException;

import com.nd.meltelix.database.DatabaseAction;

import java.io.File;

final class PostListWriter implements DatabaseAction<Object> {

    PostListWriter(long maxId, String typeName, long uId, String data) {
        this.maxId = maxId;
        this.typeName = typeName;
        this.uId = uId;
        this.data = data;
    }

    @Override
    public final Object apply(SQLiteDatabase db) {
        try {
            // Example: maxId 1, type "new" and uId 42 delete every "new" row for user 42, whatever
            // its _max_id, then insert one row with _max_id "1" and _u_id "42".
            if (maxId == Long.MIN_VALUE || maxId == 1) {
                db.beginTransaction();
                db.delete("t_Post_List", "_type_name=? and _u_id=?", new String[]{typeName, String.valueOf(uId)});
                ContentValues cv = new ContentValues();
                cv.put("_type_name", typeName);
                cv.put("_max_id", String.valueOf(maxId));
                cv.put("_u_id", String.valueOf(uId));
                cv.put("_data", data);
                db.insert("t_Post_List", null, cv);
                // This mark lets the endTransaction below commit; a throw before it causes the
                // delete and insert to roll back.
                db.setTransactionSuccessful();
            }
        } catch (SQLiteFullException e) {
            // storage is full: drop the database file
            if (null != db) {
                try {
                    if (db.inTransaction())
                        db.endTransaction();
                } catch (Throwable dummy) {
                }
                try {
                    db.close();
                } catch (Throwable dummy) {
                }
                try {
                    // Removing the file discards every cached table, not only t_Post_List.
                    String dbPath = db.getPath();
                    new File(dbPath).delete();
                } catch (Throwable dummy) {
                }
            }
            return null;
        } catch (Throwable dummy) {
            // Any other failure ends the transaction without marking it successful and closes the
            // database, leaving the file in place.
            if (null != db) {
                try {
                    if (db.inTransaction())
                        db.endTransaction();
                } catch (Throwable dummy2) {
                }
                try {
                    db.close();
                } catch (Throwable dummy2) {
                }
            }
            return null;
        }
        if (null != db) {
            try {
                if (db.inTransaction())
                    db.endTransaction();
            } catch (Throwable dummy) {
            }
            try {
                db.close();
            } catch (Throwable dummy) {
            }
        }
        return null;
    }

    private final long maxId;

    private final String typeName;

    private final long uId;

    private final String data;

}
