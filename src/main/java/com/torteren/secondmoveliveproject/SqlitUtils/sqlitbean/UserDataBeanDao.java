/*
 * Stores the user bean as one JSON row in the "user" table that UserDataHelper creates, and
 * mirrors userId and token into preferences. save replaces the row, load reads it back and
 * deleteAll clears the table. Each call opens the database and closes it when its try block ends.
 */
package com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;

/**
 * Keeps the signed-in user as the only row; save also writes "userId" and "token" to the preferences.
 */
public class UserDataBeanDao {
    private final Context context;
    private final UserDataHelper helper;

    UserDataBeanDao(Context context, UserDataHelper helper) {
        this.context = context;
        this.helper = helper;
    }

    public void save(UserDataBean bean) {
        try (SQLiteDatabase db = helper.getWritableDatabase()) {
            // Deleting every row before the insert keeps the table at a single row, so load reads
            // the latest save.
            db.delete("user", null, null);
            ContentValues values = new ContentValues();
            values.put("json", new Gson().toJson(bean));
            db.insert("user", null, values);
        }
        // These writes come after the database block, so if that block throws they are skipped and
        // the preferences keep the previous user.
        SharedPreferencesUtils.saveInt(context, "userId", bean.userId);
        SharedPreferencesUtils.saveString(context, "token", bean.token);
    }

    /**
     * The stored row, or an empty bean when nobody is signed in.
     */
    public UserDataBean load() {
        try (SQLiteDatabase db = helper.getReadableDatabase();
             Cursor cursor = db.query("user", new String[]{"json"}, null, null, null, null, "id", "1")) {
            return cursor.moveToFirst() ? new Gson().fromJson(cursor.getString(0), UserDataBean.class) : new UserDataBean();
        }
    }

    /**
     * Only the table is cleared; the "userId" and "token" preferences written by save stay as they
     * were.
     */
    public void deleteAll() {
        try (SQLiteDatabase db = helper.getWritableDatabase()) {
            db.delete("user", null, null);
        }
    }
}
