/*
 * Static SQL helpers over the contactList and historyList tables, each taking a database the
 * caller has already opened. The query methods return open cursors that the caller owns and must
 * close. insertContact inserts or updates by hyId, and insertHistory keeps one row per search key.
 */
package com.zensatro.feipeng.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class DBHelper{

    //获取通讯录数据库所有列表
    public static Cursor getContactList(SQLiteDatabase db){
        String sql = "select * from contactList";
        // Returns all columns with no ORDER BY, so row order is not set by this query.
        return db.rawQuery(sql,null);
    }
    //清空通讯录数据库
    public static void clearContactList(SQLiteDatabase db){
        String sql = "delete from contactList";
        db.execSQL(sql);
    }
    //将通讯录的一项插入数据库
    public static void insertContact(SQLiteDatabase db, String sortKey,
                                     String hyId, String userHead,
                                     String userName, String userId){
        String sqlSearch = "select * from contactList where hyId = ?";
        // hyId is the lookup key; String.valueOf turns a null hyId into the text "null", which is
        // then matched as that string.
        Cursor cursor = db.rawQuery(sqlSearch,new String[]{String.valueOf(hyId)});
        String sql;
        Object[] args;
        // Zero matching rows leads to an insert; one or more leads to an update, which rewrites
        // every row with that hyId.
        if(cursor.getCount() <= 0){
            //不存在存储
            sql = "insert into contactList(sortKey,hyId,userHead,userName,userId)" +
                    "values(?,?,?,?,?)";
            args = new Object[]{String.valueOf(sortKey), String.valueOf(hyId), String.valueOf(userHead),
                    String.valueOf(userName), String.valueOf(userId)};

        }else{
            //存在更新
            sql = "update contactList set sortKey=?,hyId=?," +
                    "userHead=?,userName=?,userId=?" +
                    " where hyId = ?";
            args = new Object[]{String.valueOf(sortKey), String.valueOf(hyId), String.valueOf(userHead),
                    String.valueOf(userName), String.valueOf(userId), String.valueOf(hyId)};
        }
        // The cursor is closed before the write because only its row count was needed.
        if(cursor != null)
            cursor.close();
        // Any null argument has already become the text "null" through String.valueOf, and that
        // text is what gets stored.
        db.execSQL(sql, args);
    }

    //获取搜索历史所有列表
    public static Cursor getHistoryList(SQLiteDatabase db){
        String sql = "select * from historyList";
        return db.rawQuery(sql,null);
    }
    //清空搜索历史
    public static void clearHistoryList(SQLiteDatabase db){
        String sql = "delete from historyList";
        // Removes every row, but with AUTOINCREMENT later ids keep counting up from the highest
        // one used.
        db.execSQL(sql);
    }
    //将一条搜索记录插入数据库（先删除相同的旧记录）
    public static void insertHistory(SQLiteDatabase db, String searchKey){
        // With a single argument, in (?) matches exactly that key, so every earlier copy of the
        // search is removed.
        String sqlDelete = "delete from historyList where searchKey in (?)";
        String sqlInsert = "insert into historyList(searchKey) values(?)";
        Object[] args = new Object[]{String.valueOf(searchKey)};
        // Deleting first stores a repeated search only once, with a fresh AUTOINCREMENT id larger
        // than any earlier one.
        db.execSQL(sqlDelete, args);
        db.execSQL(sqlInsert, args);
    }


}
