/*
 * Opens the app's SQLite database at version 2 and builds its schema. A fresh database gets
 * contactList in onCreate, and onCreate then runs the upgrade steps from version 1. As a result,
 * new installs and upgrading installs add the later tables through the same code.
 */
package com.zensatro.feipeng.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zensatro.feipeng.util.LogUtil;

public class CreateDB extends SQLiteOpenHelper {

    private static final String DB_NAME = "fpdatabase.db";
    /**
     * Raising this reruns onUpgrade from the stored version; a version with no case in the switch
     * adds nothing.
     */
    private static final int DB_VERSION = 2;
    private static final int INIT_VERSION = 1;

    public CreateDB(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.beginTransaction();  //利用事务完成批量创建表格
        LogUtil.e("CreateDB","-----onCreate------");
        String sqlContact = "CREATE TABLE contactList(id INTEGER PRIMARY KEY AUTOINCREMENT,sortKey VARCHAR(200),hyId VARCHAR(200),userHead VARCHAR(200)," +
                "userName VARCHAR(200),userId VARCHAR(200))";
        db.execSQL(sqlContact);
        // Runs inside the open transaction, so historyList is created together with contactList.
        onUpgrade(db, INIT_VERSION, DB_VERSION);  //创建之后版本新增的表
        db.setTransactionSuccessful();  //设置事务的标志为true
        db.endTransaction();
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        LogUtil.e("CreateDB",oldVersion+"-----onUpgrade------"+newVersion);
        // Each step i moves from version i to i+1; for example, oldVersion 1 and newVersion 2 run
        // only i = 1, which creates historyList.
        for(int i = oldVersion; i < newVersion; ++i) {
            String sql;
            switch(i) {
                case 1:
                    sql = "CREATE TABLE historyList(id INTEGER PRIMARY KEY AUTOINCREMENT,searchKey VARCHAR(200))";
                    sqLiteDatabase.execSQL(sql);
                    break;
            }
        }
    }

}
