/*
 * Runs DBHelper's history and contact calls against a database from CreateDB under Robolectric.
 * One test checks that a repeated search key leaves a single row that then sorts last, and that
 * clearing empties the list. The other checks that a second contact with the same hyId replaces
 * the first.
 */
package com.zensatro.feipeng.db;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DBHelperTest {

    /**
     * Reads the named column from every remaining row as a string, then closes the cursor, so the
     * cursor can't be used again afterwards.
     */
    private static List<String> column(Cursor cursor, String name) {
        List<String> values = new ArrayList<>();
        while (cursor.moveToNext()) {
            values.add(cursor.getString(cursor.getColumnIndex(name)));
        }
        cursor.close();
        return values;
    }

    @Test
    public void searchKeyIsKeptOnceAndComesBackLast() {
        SQLiteDatabase db = new CreateDB(RuntimeEnvironment.getApplication()).getWritableDatabase();
        DBHelper.insertHistory(db, "copper");
        DBHelper.insertHistory(db, "steel");
        // Inserting copper a second time leaves two rows, with steel first and copper last, so the
        // list follows the latest insert and keeps one row per key.
        DBHelper.insertHistory(db, "copper");
        List<String> keys = column(DBHelper.getHistoryList(db), "searchKey");
        assertEquals(2, keys.size());
        assertEquals("steel", keys.get(0));
        assertEquals("copper", keys.get(1));

        DBHelper.clearHistoryList(db);
        assertEquals(0, column(DBHelper.getHistoryList(db), "searchKey").size());
    }

    @Test
    public void contactWithTheSameHyIdIsUpdatedNotDuplicated() {
        SQLiteDatabase db = new CreateDB(RuntimeEnvironment.getApplication()).getWritableDatabase();
        DBHelper.insertContact(db, "L", "hy1", null, "Li", "7");
        DBHelper.insertContact(db, "W", "hy1", null, "Wang", "7");
        // The name from the second insert, Wang, is the only one left for hy1.
        assertEquals(java.util.Collections.singletonList("Wang"),
                column(DBHelper.getContactList(db), "userName"));
    }
}
