/*
 * Looks up one cached page in the t_Baike_Page table by type name and page number and returns its
 * _data text, or null when no row matches or the query fails. The action takes ownership of the
 * database it is handed: whatever the outcome, it closes the cursor, ends any open transaction and
 * closes the database before returning.
 */
package com.nd.meltelix.base.dialog;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.util.Log;

import com.nd.meltelix.database.DatabaseAction;

final class BaikePageReader implements DatabaseAction {

    BaikePageReader(int pageNum, String typeName) {
        this.pageNum = pageNum;
        this.typeName = typeName;
    }

    private String queryPage(SQLiteDatabase db) {
        Cursor c = null;
        String data = null;
        try {
            SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
            String[] columns = new String[]{"_data"};
            builder.setTables("t_Baike_Page");
            // pageNum is an int, so it is written straight into the SQL text, while typeName goes
            // in as a bound argument.
            String selection = "_type_name=? and _page_num=" + pageNum;
            String[] args = new String[]{typeName};
            c = builder.query(db, columns, selection, args, null, null, null);
            if (c.moveToFirst() && !c.isAfterLast()) {
                data = c.getString(c.getColumnIndex("_data"));
            }
        } catch (Throwable e) {
            Log.w("BaikePage", e);
        } finally {
            if (null != c)
                try {
                    c.close();
                } catch (Throwable dummy) {
                }
            // Because the database is closed here, the caller must not use it afterwards;
            // FlowerpotDatabase.execute opens a fresh one for each call.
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
        }
        return data;
    }

    @Override
    public final Object apply(SQLiteDatabase db) {
        return queryPage(db);
    }

    private final int pageNum;

    private final String typeName;

}
