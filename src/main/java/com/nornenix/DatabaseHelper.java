/*
 * Local SQLite store with four tables in two shapes: NPOperatorList and NPOtherserList share a
 * ten-column service layout, and NPserType and NPOtherserType share a two-column id/name layout.
 * onCreate builds all four, and onUpgrade drops and rebuilds them, so stored rows do not survive a
 * version change. The two insert methods bulk-load ServiceBean lists in one transaction per call,
 * clearTable empties a table only if it exists, and the query methods return open cursors or null.
 * Most methods overwrite the shared db field.
 */
package com.nornenix;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import com.nornenix.BeansLib.ServiceBean;

import java.util.ArrayList;

public final class DatabaseHelper extends SQLiteOpenHelper {
    public final String NPServiceID;
    public final String NPServiceName;
    public final String NPSMSCode;
    public final String NPServiceType;
    public final String NPOperatorID;
    public final String NPServiceMode;
    public final String NPUBServices;
    public final String NPOpeRemarks;
    public final String NPOperatorList;

    /**
     * NPServiceTypeName is set to NPServiceName in the constructor, the second column of both type
     * tables, so insertServiceTypes writes names there.
     */
    public final String NPServiceTypeID;
    public final String NPServiceTypeName;
    public final String NPNpserType;

    public final String NPOtherserType;

    public final String NPOtherserList;

    /**
     * Both service tables also declare NPPLANS_LINK and NPOpeCuCare, which insertServices never
     * names, so those columns stay NULL in its rows.
     */
    public final String CREATE_OPERATOR_LIST_TABLE;
    public final String CREATE_NPSERTYPE_TABLE;
    public final String CREATE_OTHER_NPSERTYPE_LIST_TABLE;
    public final String CREATE_OTHER_NPSERLIST_LIST_TABLE;
    /**
     * Last connection obtained by any method; after an insert or a successful clearTable it refers
     * to a closed database.
     */
    public SQLiteDatabase db;

    public DatabaseHelper(MainActivity mainActivity, String dbName, int dbVersion) {
        super(mainActivity, dbName, null, dbVersion);
        NPOperatorList = "NPOperatorList";
        this.NPNpserType = "NPserType";
        this.NPOtherserType = "NPOtherserType";
        this.NPOtherserList = "NPOtherserList";
        NPServiceID = "NPServiceID";
        NPServiceTypeID = "NPServiceTypeID";
        NPOperatorID = "NPOperatorID";
        NPServiceName = "NPServiceName";
        NPServiceTypeName = "NPServiceName";
        NPSMSCode = "NPSMSCode";
        NPServiceType = "NPServiceType";
        NPServiceMode = "NPServiceMode";
        NPUBServices = "NPUBServices";
        NPOpeRemarks = "NPOpeRemarks";
        this.CREATE_OPERATOR_LIST_TABLE = "CREATE TABLE IF NOT EXISTS NPOperatorList (NPServiceID TEXT,NPServiceName TEXT,NPSMSCode TEXT,NPServiceType TEXT,NPOperatorID TEXT,NPServiceMode TEXT,NPPLANS_LINK TEXT,NPUBServices Integer,NPOpeCuCare TEXT,NPOpeRemarks TEXT);";
        this.CREATE_NPSERTYPE_TABLE = "CREATE TABLE IF NOT EXISTS NPserType (NPServiceTypeID TEXT,NPServiceName TEXT);";
        this.CREATE_OTHER_NPSERTYPE_LIST_TABLE = "CREATE TABLE IF NOT EXISTS NPOtherserType (NPServiceTypeID TEXT,NPServiceName TEXT);";
        this.CREATE_OTHER_NPSERLIST_LIST_TABLE = "CREATE TABLE IF NOT EXISTS NPOtherserList (NPServiceID TEXT,NPServiceName TEXT,NPSMSCode TEXT,NPServiceType TEXT,NPOperatorID TEXT,NPServiceMode TEXT,NPPLANS_LINK TEXT,NPUBServices Integer,NPOpeCuCare TEXT,NPOpeRemarks TEXT);";
    }

    public final void clearTable(String table) {
        SQLiteDatabase readableDatabase = getReadableDatabase();
        this.db = readableDatabase;
        if (!readableDatabase.isOpen()) {
            this.db = getReadableDatabase();
        }
        if (!this.db.isReadOnly()) {
            this.db.close();
            this.db = getReadableDatabase();
        }
        // A null table becomes the text null through String.valueOf, which matches no table, so
        // nothing is deleted.
        Cursor cursor = this.db.rawQuery("select DISTINCT tbl_name from sqlite_master where tbl_name = ?", new String[]{String.valueOf(table)});
        if (cursor.getCount() > 0) {
            cursor.close();
            this.db = getWritableDatabase();
            // A table name cannot be bound as a ? parameter, so it is joined into the SQL, after
            // the lookup above confirmed it exists; every row is removed but the table stays.
            this.db.execSQL("DELETE FROM  ".concat(table));
            this.db.close();
            return;
        }
        cursor.close();
    }

    /**
     * Any exception is printed and turned into null, so callers must check for null and close a
     * returned cursor.
     */
    public final Cursor rawQuery2(String query) {
        try {
            return getReadableDatabase().rawQuery(query, null);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Only value is bound: (NPserType, NPServiceTypeID, 3) runs select * from NPserType where
     * NPServiceTypeID = ? with 3 bound. Only SQLiteException yields null; others reach the caller.
     */
    public final Cursor queryWhere(String table, String column, String value) {
        try {
            this.db = getReadableDatabase();
            return this.db.rawQuery("select * from " + table + " where " + column + " = ?", new String[]{String.valueOf(value)});
        } catch (SQLiteException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public final void onCreate(SQLiteDatabase database) {
        database.execSQL(this.CREATE_OPERATOR_LIST_TABLE);
        database.execSQL(this.CREATE_NPSERTYPE_TABLE);
        database.execSQL(this.CREATE_OTHER_NPSERTYPE_LIST_TABLE);
        database.execSQL(this.CREATE_OTHER_NPSERLIST_LIST_TABLE);
    }

    @Override
    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        if (oldVersion != newVersion) {
            database.execSQL("DROP TABLE IF EXISTS " + this.NPOperatorList);
            database.execSQL("DROP TABLE IF EXISTS " + this.NPNpserType);
            database.execSQL("DROP TABLE IF EXISTS " + this.NPOtherserType);
            database.execSQL("DROP TABLE IF EXISTS " + this.NPOtherserList);
            onCreate(database);
        }
    }

    public final void insertServices(String tableName, ArrayList<ServiceBean> serviceBeans) {
        this.db = getWritableDatabase();
        String insertQuery = "INSERT INTO " + tableName + " ( " +
                this.NPServiceID + ',' +
                this.NPServiceName + ',' +
                this.NPSMSCode + ',' +
                this.NPServiceType + ',' +
                this.NPOperatorID + ',' +
                this.NPServiceMode + ',' +
                this.NPUBServices + ',' +
                this.NPOpeRemarks + ") VALUES ( ?, ?, ?, ?, ?, ?,?,?)";

        try {
            // All rows share one transaction: an exception from any row skips
            // setTransactionSuccessful, so endTransaction rolls back every row of this call and
            // the error is only printed.
            db.beginTransactionNonExclusive();
            SQLiteStatement statement = db.compileStatement(insertQuery);

            for (int i = 0; i < serviceBeans.size(); i++) {
                // bindString rejects null with IllegalArgumentException, so one bean with a null
                // field rolls back the whole batch.
                statement.bindString(1, serviceBeans.get(i).serviceId);
                statement.bindString(2, serviceBeans.get(i).serviceName);
                statement.bindString(3, serviceBeans.get(i).serviceCode);
                statement.bindString(4, serviceBeans.get(i).serviceType);
                statement.bindString(5, serviceBeans.get(i).operatorId);
                statement.bindString(6, serviceBeans.get(i).serviceMode);
                // The number is bound as text, such as 3 becoming "3"; the column's Integer
                // affinity makes SQLite store it as the integer 3.
                statement.bindString(7, serviceBeans.get(i).ub + "");
                statement.bindString(8, serviceBeans.get(i).remarks);

                statement.execute();
                statement.clearBindings();
            }

            db.setTransactionSuccessful();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
            db.close();
        }
    }

    public final void insertServiceTypes(String tableName, ArrayList<ServiceBean> serviceBeans) {
        this.db = getWritableDatabase();
        String insertQuery = "INSERT INTO " + tableName + " ( " +
                NPServiceTypeID + ',' +
                NPServiceTypeName + ") VALUES ( ?, ?)";

        try {
            // Same single-transaction rule as insertServices: a null id or name, or any other
            // failure, rolls back all rows of the call.
            db.beginTransactionNonExclusive();
            SQLiteStatement statement = db.compileStatement(insertQuery);

            for (int i = 0; i < serviceBeans.size(); i++) {
                statement.bindString(1, serviceBeans.get(i).serviceTypeId);
                statement.bindString(2, serviceBeans.get(i).serviceTypeName);

                statement.execute();
                statement.clearBindings();
            }

            db.setTransactionSuccessful();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
            db.close();
        }
    }

}
