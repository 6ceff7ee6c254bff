// Stand-in for EaseUI's contact lookup (com.hyphenate.easeui.utils.EaseUserUtils) of the
// customised Hyphenate EaseUI the app was built with. That EaseUI is built into the app (its
// ShareUtil lies in the app's tree) and reads the contacts the app writes for it with
// DBHelper.insertContact into its local contactList table.
package com.hyphenate.easeui.utils;

import android.database.Cursor;

import com.hyphenate.easeui.domain.EaseUser;
import com.zensatro.feipeng.BaseApplication;

public class EaseUserUtils {

    /**
     * The contact stored under the chat name, or null when the app stored none.
     */
    public static EaseUser getUserInfo(String username) {
        Cursor cursor = BaseApplication.createDB.getReadableDatabase().rawQuery(
                "select userName, userId from contactList where hyId = ?", new String[]{username});
        try {
            return cursor.moveToFirst() ? new EaseUser(cursor.getString(0), cursor.getString(1)) : null;
        } finally {
            cursor.close();
        }
    }
}
