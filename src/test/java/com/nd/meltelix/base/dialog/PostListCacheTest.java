/*
 * Checks the post list cache against a real SQLite file in a per-test temporary folder, with
 * PostListWriter storing a list's data and PostListReader reading it back. Every open() reaches
 * the same file, so a later step sees what an earlier one wrote. The assertions fix three rules: a
 * second write for the same arguments replaces the first, a read whose last argument differs finds
 * nothing, and a write whose first argument is 42 rather than 1 leaves nothing to read.
 */
package com.nd.meltelix.base.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.database.sqlite.SQLiteDatabase;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PostListCacheTest {

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    private SQLiteDatabase open() {
        // The file lives under the rule's folder, which is created fresh for each test, so no rows
        // carry over between tests.
        File file = new File(dir.getRoot(), "cache.db");
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        // IF NOT EXISTS lets every open() run this on a file that already holds the table without
        // failing or dropping earlier rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS t_Post_List (_id INTEGER PRIMARY KEY, _type_name TEXT, _max_id TEXT, _u_id TEXT, _data TEXT)");
        return db;
    }

    @Test
    public void firstPageIsStoredOncePerTypeAndReadBack() {
        // Both writes share the first three arguments, so only one row may answer for them and the
        // later data must win.
        new PostListWriter(1, "hot", 7, "old").apply(open());
        new PostListWriter(1, "hot", 7, "new").apply(open());
        assertEquals("new", new PostListReader("hot", 1, 7).apply(open()));
        // Same type and first argument but 8 instead of 7 must miss, so that value is part of the
        // lookup key.
        assertNull(new PostListReader("hot", 1, 8).apply(open()));
    }

    @Test
    public void laterPagesAreNotStored() {
        new PostListWriter(42, "hot", 7, "page2").apply(open());
        assertNull(new PostListReader("hot", 42, 7).apply(open()));
    }
}
