/*
 * Replaces the cached entry for one type name and forgeinKey in t_Plant_Ency, writing only when
 * maxId is Long.MIN_VALUE or 1; other maxId values leave the table untouched. It always ends any
 * open transaction, closes the database it receives and returns null.
 */
package com.nd.meltelix.base.dialog;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteFullException;

import com.nd.meltelix.database.DatabaseAction;

import java.io.File;

final class PlantEncyWriter implements DatabaseAction<Object> {

    PlantEncyWriter(long maxId, int forgeinKey, String typeName, String data) {
        this.maxId = maxId;
        this.forgeinKey = forgeinKey;
        this.typeName = typeName;
        this.data = data;
    }

    @Override
    public final Object apply(SQLiteDatabase db) {
        try {
            // Example: maxId 1 with forgeinKey 7 and type "herb" deletes every "herb" row with key
            // 7, whatever its _max_id, then inserts one row whose _max_id is the string "1"; maxId
            // 20 writes nothing.
            if (maxId == Long.MIN_VALUE || maxId == 1) {
                db.beginTransaction();
                db.delete("t_Plant_Ency", "_type_name=? and _forgein_key=" + forgeinKey, new String[]{typeName});
                ContentValues cv = new ContentValues();
                cv.put("_type_name", typeName);
                cv.put("_max_id", String.valueOf(maxId));
                cv.put("_forgein_key", forgeinKey);
                cv.put("_data", data);
                db.insert("t_Plant_Ency", null, cv);
                // Without this mark, the endTransaction below would roll back the delete and
                // insert instead of committing them.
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
                    // The file is deleted after the transaction is ended and the database closed,
                    // and this drops every table in the database, including the other caches.
                    String dbPath = db.getPath();
                    new File(dbPath).delete();
                } catch (Throwable dummy) {
                }
            }
            return null;
        } catch (Throwable dummy) {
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

    private final int forgeinKey;

    private final String typeName;

    private final String data;

}
