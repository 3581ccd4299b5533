/*
 * Replaces the cached pages for one type name in t_Baike_Page, but only when the page number is 1;
 * for any other page nothing is written. It always ends any open transaction, closes the database
 * it receives and returns null.
 */
package com.nd.meltelix.base.dialog;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteFullException;

import com.nd.meltelix.database.DatabaseAction;

import java.io.File;

final class BaikePageWriter implements DatabaseAction<Object> {

    BaikePageWriter(int pageNum, String typeName, String data) {
        this.pageNum = pageNum;
        this.typeName = typeName;
        this.data = data;
    }

    @Override
    public final Object apply(SQLiteDatabase db) {
        try {
            // Example: saving page 1 for "rose" deletes every "rose" row, whatever its page
            // number, then inserts one row with _page_num 1; saving page 2 leaves the table as it
            // is.
            if (pageNum == 1) {
                db.beginTransaction();
                db.delete("t_Baike_Page", "_type_name=?", new String[]{typeName});
                ContentValues cv = new ContentValues();
                cv.put("_type_name", typeName);
                cv.put("_page_num", pageNum);
                cv.put("_data", data);
                db.insert("t_Baike_Page", null, cv);
                // Marking success here is what lets the later endTransaction commit; if delete or
                // insert throws first, endTransaction rolls the delete back.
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
                    // The whole database file is deleted, so every cached table is lost, not only
                    // t_Baike_Page.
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

    private final int pageNum;

    private final String typeName;

    private final String data;

}
