/*
 * Rewrites storage locations of a wrapped context so files, caches and databases go one level
 * deeper under subdirectory a, and preference names gain prefix b. Databases opened through either
 * openOrCreateDatabase overload go through getDatabasePath, so they land in the same place.
 */
package io.fabric.sdk.android;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

/**
 * Context that keeps files, databases and preferences under its own subdirectory and name prefix.
 */
public final class d extends ContextWrapper {

    public final String b;
    public final String a;

    public d(Context base, String prefix, String subdirectory) {
        super(base);
        this.b = prefix;
        this.a = subdirectory;
    }

    @Override
    public final File getCacheDir() {
        // Only builds the path; unlike getDatabasePath, it does not create the directory.
        return new File(super.getCacheDir(), a);
    }

    @Override
    public final File getDatabasePath(String name) {
        File db = new File(super.getDatabasePath(name).getParentFile(), a);
        // Created here because SQLite cannot create a database file in a missing directory.
        db.mkdirs();
        return new File(db, name);
    }

    @Override
    public final File getExternalCacheDir() {
        return new File(super.getExternalCacheDir(), a);
    }

    @Override
    public final File getExternalFilesDir(String type) {
        return new File(super.getExternalFilesDir(type), a);
    }

    @Override
    public final File getFilesDir() {
        return new File(super.getFilesDir(), a);
    }

    @Override
    public final SharedPreferences getSharedPreferences(String name, int flags) {
        // With prefix "kit" and name "settings", the file used is "kit:settings".
        return super.getSharedPreferences(this.b + ":" + name, flags);
    }

    @Override
    public final SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory) {
        // The mode argument is ignored; the path comes from getDatabasePath, which makes the
        // subdirectory.
        return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name), factory);
    }

    @Override
    public final SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory, DatabaseErrorHandler errorHandler) {
        return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name).getPath(), factory, errorHandler);
    }

}
