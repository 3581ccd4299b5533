/*
 * Opens the database for actions and prepares its directory. execute builds a fresh helper, opens
 * the writable database and hands it to an action; execute never closes the database itself, and
 * the actions in this package close it. setup opens the database once and places a .nomedia marker
 * beside the file. The helper gets its directory from resolveDatabasePath and routes SQL scripts
 * through the overridden a for decoding.
 */
package com.nd.meltelix.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.nd.meltelix.util.AppUtils;
import com.nd.meltelix.util.ViewUtil;

import java.io.File;

/**
 * Stores meltelix.db at version 1 in the "database-files" subdirectory. Each call opens its own
 * helper, and all work is serialized on the class lock.
 */
public class FlowerpotDatabase extends com.readystatesoftware.a.a_2 {

    private static final String TAG = "MelteLixDB";

    private FlowerpotDatabase(Context context) {
        super(context, DATABASE_NAME, resolveDatabasePath(context), null, DATABASE_VERSION);
    }

    /**
     * Every Throwable, whether from opening the database or from the action, is swallowed and
     * becomes a null result, so callers cannot tell a failure from an empty cache.
     */
    public static <T> T execute(Context context, DatabaseAction<T> action) {
        synchronized (FlowerpotDatabase.class) {
            T dummy = null;
            try {
                FlowerpotDatabase operator = new FlowerpotDatabase(context);
                SQLiteDatabase db = operator.getWritableDatabase();
                dummy = action.apply(db);
            } catch (Throwable e) {
            }
            return dummy;
        }
    }

    public static void setup(Context context) {
        synchronized (FlowerpotDatabase.class) {
            SQLiteDatabase db = null;
            try {
                Log.i(TAG, "database setup ...");
                FlowerpotDatabase operator = new FlowerpotDatabase(context);
                db = operator.getWritableDatabase();
                String dbPath = db.getPath();
                File parent = new File(dbPath).getParentFile();
                // An empty .nomedia file in the database directory is created only when it is
                // missing, so repeat setups leave it alone.
                File tag = new File(parent, ".nomedia");
                if (!tag.exists()) {
                    tag.createNewFile();
                }
                Log.i(TAG, "database setup complete.");
            } catch (Throwable e) {
                Log.w(TAG, "database setup failure.");
            } finally {
                if (null != db)
                    try {
                        db.close();
                    } catch (Throwable dummy) {
                    }
            }
        }
    }

    /**
     * Returns the absolute path of the "database-files" subdirectory, or null when
     * ViewUtil.getSubDir returns null or throws.
     */
    private static String resolveDatabasePath(Context context) {
        try {
            File storeRoot = ViewUtil.getSubDir(context, "database-files");
            if (null != storeRoot)
                return storeRoot.getAbsolutePath();
        } catch (Exception e) {
        }
        return null;
    }

    // Decodes an encrypted SQL script; falls back to the default handling on failure.
    @Override
    public final String a(String script) {
        try {
            // The script passes through AppUtils.trimLines before AppUtils.decodeScript decodes it
            // with the constant key.
            return AppUtils.decodeScript("PLACEHOLDER_SCRIPT_KEY", AppUtils.trimLines(script));
        } catch (Throwable e) {
            Log.w(TAG, "decode script fail: " + e.getMessage());
            return super.a(script);
        }
    }

    private static final int DATABASE_VERSION = 1;

    private static final String DATABASE_NAME = "meltelix.db";
}
