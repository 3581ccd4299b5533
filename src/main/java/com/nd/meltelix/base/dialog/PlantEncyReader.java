/*
 * Returns the _data text cached in t_Plant_Ency for one type name, max id and forgeinKey, or null
 * when no row matches or the query fails. It owns the database it is given: in every outcome it
 * closes the cursor, ends any open transaction and closes the database.
 */
package com.nd.meltelix.base.dialog;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.util.Log;

import com.nd.meltelix.database.DatabaseAction;

final class PlantEncyReader implements DatabaseAction {

    PlantEncyReader(int forgeinKey, String typeName, long maxId) {
        this.forgeinKey = forgeinKey;
        this.typeName = typeName;
        this.maxId = maxId;
    }

    private String queryPlantEncy(SQLiteDatabase db) {
        Cursor c = null;
        String data = null;
        try {
            SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
            String[] columns = new String[]{"_data"};
            builder.setTables("t_Plant_Ency");
            // maxId is bound as its decimal string, matching how PlantEncyWriter stores _max_id,
            // e.g. 1 becomes "1"; forgeinKey, an int, is written into the SQL text.
            String selection = "_type_name=? and _max_id=? and _forgein_key=" + forgeinKey;
            String[] args = new String[]{typeName, String.valueOf(maxId)};
            c = builder.query(db, columns, selection, args, null, null, null);
            // Only the first matching row is read; an empty result leaves data null.
            if (c.moveToFirst() && !c.isAfterLast()) {
                data = c.getString(c.getColumnIndex("_data"));
            }
        } catch (Throwable e) {
            Log.w("PlantEncy", e);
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
        return queryPlantEncy(db);
    }

    private final long maxId;

    private final int forgeinKey;

    private final String typeName;

}
