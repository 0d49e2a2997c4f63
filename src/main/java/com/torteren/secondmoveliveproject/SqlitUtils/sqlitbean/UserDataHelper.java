/*
 * Creates the "user" table at schema version 1 and owns the UserDataBeanDao that reads and writes
 * it; the dao gets this helper so it can open databases on each call. getHelper is the way in,
 * since the constructor is private.
 */
package com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the user store: one table whose rows hold a UserDataBean as JSON.
 */
public class UserDataHelper extends SQLiteOpenHelper {
    public final UserDataBeanDao userDataBeanDao;

    private UserDataHelper(Context context, String name) {
        super(context, name, null, 1);
        userDataBeanDao = new UserDataBeanDao(context, this);
    }

    public static UserDataHelper getHelper(Context context, String name) {
        // Each call builds a new helper and dao; the application context means no Activity is kept
        // alive through them.
        return new UserDataHelper(context.getApplicationContext(), name);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE user (id INTEGER PRIMARY KEY, json TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
