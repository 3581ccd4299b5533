/*
 * Returns the _data text cached in t_Post_List for a type name, max id and user id, or null when
 * nothing matches or the query fails. It takes ownership of the database it receives: in every
 * outcome it closes the cursor, ends any open transaction and closes the database.
 */
package com.nd.meltelix.base.dialog;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.util.Log;

import com.nd.meltelix.database.DatabaseAction;

final class PostListReader implements DatabaseAction {

    PostListReader(String typeName, long maxId, long uId) {
        this.typeName = typeName;
        this.maxId = maxId;
        this.uId = uId;
    }

    private String queryPostList(SQLiteDatabase db) {
        Cursor c = null;
        String data = null;
        try {
            SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
            String[] columns = new String[]{"_data"};
            builder.setTables("t_Post_List");
            String selection = "_type_name=? and _max_id=? and _u_id=?";
            // All three keys are bound as strings, so they must match the string forms
            // PostListWriter stores, e.g. uId 42 as "42".
            String[] args = new String[]{typeName, String.valueOf(maxId), String.valueOf(uId)};
            c = builder.query(db, columns, selection, args, null, null, null);
            // Only the first matching row is used; with no rows data stays null.
            if (c.moveToFirst() && !c.isAfterLast()) {
                data = c.getString(c.getColumnIndex("_data"));
            }
        } catch (Throwable e) {
            Log.w("PostList", e);
        } finally {
            if (null != c)
                try {
                    c.close();
                } catch (Throwable dummy) {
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
        }
        return data;
    }

    @Override
    public final Object apply(SQLiteDatabase db) {
        return queryPostList(db);
    }

    private final String typeName;

    private final long maxId;

    private final long uId;

}
