// Stands in for the SQLiteAssetHelper fork: a database copied from assets/databases/, upgraded by asset SQL scripts passed through a(String).
package com.readystatesoftware.a;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class a_2 extends SQLiteOpenHelper {
    private final Context context;
    private final String name;
    private final String directory;
    private final SQLiteDatabase.CursorFactory factory;
    private final int version;
    private SQLiteDatabase database;

    public a_2(Context context, String name, String storageDirectory, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
        this.context = context;
        this.name = name;
        this.directory = storageDirectory != null ? storageDirectory : context.getApplicationInfo().dataDir + "/databases";
        this.factory = factory;
        this.version = version;
    }

    /** Turns the text of an asset SQL script into the statements to run; returns it unchanged. */
    public String a(String script) {
        return script;
    }

    @Override
    public synchronized SQLiteDatabase getWritableDatabase() {
        if (database != null && database.isOpen()) {
            return database;
        }
        File file = new File(directory, name);
        if (!file.exists()) {
            copyAsset(file);
        }
        SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), factory, SQLiteDatabase.OPEN_READWRITE);
        int current = db.getVersion();
        if (current != version) {
            db.beginTransaction();
            try {
                // a freshly copied asset with no version is taken as the current schema
                if (current != 0) {
                    onUpgrade(db, current, version);
                }
                db.setVersion(version);
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }
        database = db;
        return db;
    }

    @Override
    public synchronized SQLiteDatabase getReadableDatabase() {
        // Always opens read-write; SQLiteAssetHelper instead falls back to a read-only database
        // when a writable one cannot be opened.
        return getWritableDatabase();
    }

    @Override
    public synchronized void close() {
        if (database != null && database.isOpen()) {
            database.close();
        }
        database = null;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        for (int v = oldVersion; v < newVersion; v++) {
            String script = readAsset("databases/" + name + "_upgrade_" + v + "-" + (v + 1) + ".sql");
            // A missing step script is skipped silently, and only single-step names such as
            // name_upgrade_2-3.sql are looked up; SQLiteAssetHelper also chains multi-step scripts
            // such as 1-3 and fails when no script path reaches the new version.
            if (script == null) {
                continue;
            }
            for (String statement : a(script).split(";")) {
                if (statement.trim().length() > 0) {
                    db.execSQL(statement);
                }
            }
        }
    }

    private void copyAsset(File file) {
        file.getParentFile().mkdirs();
        try {
            InputStream in = context.getAssets().open("databases/" + name);
            copy(in, new FileOutputStream(file));
        } catch (IOException e) {
            file.delete();
            throw new IllegalStateException("Missing databases/" + name + " in assets", e);
        }
    }

    private String readAsset(String path) {
        try {
            InputStream in = context.getAssets().open(path);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copy(in, out);
            return out.toString("UTF-8");
        } catch (FileNotFoundException e) {
            return null;
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + path, e);
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } finally {
            out.close();
            in.close();
        }
    }
}
