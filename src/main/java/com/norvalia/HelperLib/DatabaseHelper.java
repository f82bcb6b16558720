/*
 * Caches app lookup data, such as child users, operators, groups, patterns, states, chat lines and
 * payment modes, in a local SQLite database of 24 tables. onCreate builds the schema and onUpgrade
 * drops and rebuilds it whenever the version changes. Every method works through the one shared
 * database field: batch inserts run inside a transaction with a reused compiled statement, single
 * inserts go through ContentValues, and writers close the handle when done. Readers return live
 * Cursors and leave the handle open, so each caller closes its Cursor itself.
 */
package com.norvalia.HelperLib;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import com.norvalia.BeansLib.ChildUserBean;
import com.norvalia.BeansLib.GroupPatternItem;
import com.norvalia.BeansLib.OperatorBean;
import com.norvalia.BeansLib.StateItem;

import java.util.ArrayList;

public final class DatabaseHelper extends SQLiteOpenHelper implements AutoCloseable {
    public static final int OPEN_FLAG;
    /**
     * Shared by every method and reassigned on each call from getReadableDatabase or
     * getWritableDatabase; the insert methods and clearTable close it before returning, so it is
     * not kept open between writes.
     */
    public SQLiteDatabase database;

    static {
        OPEN_FLAG = 0;
    }

    // Uses version 2 when no database version is configured.
    public DatabaseHelper(Context context) {
        // A null CursorFactory makes every query here return the default Cursor type.
        super(context, kotlin.jvm.a.b_3, null, kotlin.jvm.a.f == 0 ? 2 : kotlin.jvm.a.f);
    }


    @Override
    public void onCreate(SQLiteDatabase database) {
        // IF NOT EXISTS lets onUpgrade call this method again after its drops, and a rerun leaves
        // any table that already exists, with its rows, as it is.
        database.execSQL("CREATE TABLE IF NOT EXISTS UserInfo (UserID TEXT,Password TEXT);");
        database.execSQL("CREATE TABLE IF NOT EXISTS ChildUserInfo (MemberId TEXT,MemberCode TEXT,MemberName TEXT,FirmName TEXT,MobileNumber TEXT,Commision TEXT,Balance TEXT,DMRBal TEXT);");
        database.execSQL("CREATE TABLE IF NOT EXISTS OperatorList (ServiceID TEXT,ServiceName TEXT,SMSCode TEXT,ServiceType TEXT,OperatorID TEXT,ServiceMode TEXT,PLANS_LINK TEXT,UBServices Integer);");
        database.execSQL("CREATE TABLE IF NOT EXISTS GroupListInfo (MobileNumber TEXT,GroupID TEXT,GroupName TEXT);");
        database.execSQL("CREATE TABLE IF NOT EXISTS PatternListInfo (MobileNumber TEXT,PatternID TEXT,PatternName TEXT);");
        database.execSQL("CREATE TABLE IF NOT EXISTS OldChat (MobileNumber TEXT,UserType TEXT,Message TEXT,MsgTime DATETIME);");
        database.execSQL("CREATE TABLE IF NOT EXISTS ThemeInfo (Themename TEXT);");
        database.execSQL("CREATE TABLE IF NOT EXISTS PaymentMode (ID Integer,PaymentMode TEXT   );");
        // An Integer primary key column aliases the SQLite rowid, so a row inserted without a
        // CityID gets the next free id.
        database.execSQL("CREATE TABLE IF NOT EXISTS ST_City (CityID Integer primary key,CityName TEXT,isFavourite Integer );");
        database.execSQL("CREATE TABLE IF NOT EXISTS Private_City (AUTONO Integer primary key,CityID Integer ,CityName TEXT,isFavourite Integer );");
        database.execSQL("CREATE TABLE IF NOT EXISTS ProofDetails (ID Integer primary key,ProofName TEXT );");
        database.execSQL("CREATE TABLE IF NOT EXISTS SMSCenter(CellNo TEXT);");
        database.execSQL("CREATE TABLE IF NOT EXISTS EKOBank (BankID TEXT,BankName TEXT,BankCode TEXT,MasterIFSC TEXT,IFSCStatus Integer,Channels Integer,Verifications Integer);");
        database.execSQL("CREATE TABLE IF NOT EXISTS OTPStatus (MobileNumber TEXT,OtpStatus TEXT);");
        database.execSQL("CREATE TABLE IF NOT EXISTS ASDBank (BankID TEXT,BankName TEXT,BankCode TEXT,IFSCStatus TEXT);");
        database.execSQL("CREATE TABLE IF NOT EXISTS TSDBank (BankID TEXT,BankName TEXT,IFSCStatus TEXT);");
        database.execSQL("CREATE TABLE IF NOT EXISTS StateInfo (MemberId TEXT,STATE_NAME TEXT);");
        database.execSQL("CREATE TABLE IF NOT EXISTS NTDBank (BankID TEXT,BankName TEXT,IFSCStatus TEXT,ACC_VER Integer);");
        database.execSQL("CREATE TABLE IF NOT EXISTS FINOBank (BankID TEXT,BankName TEXT,IFSCStatus TEXT,ACC_VER Integer);");
        database.execSQL("CREATE TABLE IF NOT EXISTS IPBank (BankID TEXT,BankName TEXT,IFSCStatus TEXT,ACC_VER Integer);");
        database.execSQL("CREATE TABLE IF NOT EXISTS CFBank (BankID TEXT,BankName TEXT,IFSCStatus TEXT,ACC_VER Integer);");
        database.execSQL("CREATE TABLE IF NOT EXISTS RPABank (BankID TEXT,BankName TEXT,IFSCStatus TEXT,ACC_VER Integer);");
        database.execSQL("CREATE TABLE IF NOT EXISTS NPPBank (BankID TEXT,BankName TEXT,IFSCStatus TEXT,ACC_VER Integer);");
        database.execSQL("CREATE TABLE IF NOT EXISTS DMRCMNBank (BankID TEXT,BankName TEXT,IFSCStatus TEXT,ACC_VER Integer);");

    }


    @Override
    public void onUpgrade(SQLiteDatabase db, int i, int j) {
        // Every one of the 24 tables that onCreate makes is dropped here, so all cached rows are
        // discarded and an empty schema is rebuilt.
        if (j != i) {
            String s = "DROP TABLE IF EXISTS ";
            db.execSQL(s + "ChildUserInfo");
            db.execSQL(s + "GroupListInfo");
            db.execSQL(s + "ThemeInfo");
            db.execSQL(s + "PatternListInfo");
            db.execSQL(s + "OperatorList");
            db.execSQL(s + "OldChat");
            db.execSQL(s + "SMSCenter");
            db.execSQL(s + "UserInfo");
            db.execSQL(s + "PaymentMode");
            db.execSQL(s + "ST_City");
            db.execSQL(s + "ProofDetails");
            db.execSQL(s + "Private_City");
            db.execSQL(s + "OTPStatus");
            db.execSQL(s + "EKOBank");
            db.execSQL(s + "ASDBank");
            db.execSQL(s + "TSDBank");
            db.execSQL(s + "StateInfo");
            db.execSQL(s + "NTDBank");
            db.execSQL(s + "FINOBank");
            db.execSQL(s + "IPBank");
            db.execSQL(s + "CFBank");
            db.execSQL(s + "RPABank");
            db.execSQL(s + "NPPBank");
            db.execSQL(s + "DMRCMNBank");

            onCreate(db);
        }
    }

    /**
     * Inserts each element as a ChildUserBean in one transaction by rebinding a single compiled
     * statement. Every element must be a ChildUserBean with all eight fields non-null, since
     * bindString throws IllegalArgumentException on null. Any exception is caught and logged and,
     * with setTransactionSuccessful skipped, the whole batch rolls back: given three users where
     * the second has a null balance, none of the three is stored.
     */
    public final void insertChildUsers(ArrayList childusers) {
        database = getWritableDatabase();
        try {
            // IMMEDIATE-mode transaction, so every row of the batch commits together or not at
            // all.
            database.beginTransactionNonExclusive();
            SQLiteStatement insStmt = database.compileStatement("INSERT INTO ChildUserInfo ( MemberId,MemberCode,MemberName,FirmName,MobileNumber,Commision,Balance,DMRBal ) VALUES ( ?, ?, ?, ?, ?, ?, ?, ?)");

            for (int i = 0; i < childusers.size(); i++) {
                insStmt.bindString(1, ((ChildUserBean) childusers.get(i)).memberId);
                insStmt.bindString(2, ((ChildUserBean) childusers.get(i)).memberCode);
                insStmt.bindString(3, ((ChildUserBean) childusers.get(i)).memberName);
                insStmt.bindString(4, ((ChildUserBean) childusers.get(i)).firmName);
                insStmt.bindString(5, ((ChildUserBean) childusers.get(i)).mobileNumber);
                insStmt.bindString(6, ((ChildUserBean) childusers.get(i)).commission);
                insStmt.bindString(7, ((ChildUserBean) childusers.get(i)).balance);
                insStmt.bindString(8, ((ChildUserBean) childusers.get(i)).dmrBalance);
                insStmt.execute();
                // Resets all eight parameters so no value from this row carries into the next one.
                insStmt.clearBindings();
            }
            database.setTransactionSuccessful();

        }  catch (Exception e) {
            e.printStackTrace();
        } finally {
            // endTransaction commits only when setTransactionSuccessful ran and rolls back
            // otherwise; closing here means the next call reopens the database.
            database.endTransaction();
            database.close();
        }
    }

    /**
     * Appends each GroupPatternItem's group id and name under mobile number s in one transaction.
     * Earlier rows for the same number stay unless clearTable ran first. There is no catch here,
     * so a null field or an element of another type throws straight to the caller.
     */
    public final void insertGroupList(String s, ArrayList childusers) {
        database = getWritableDatabase();
        database.beginTransactionNonExclusive();
        SQLiteStatement insStmt = database.compileStatement("INSERT INTO GroupListInfo ( MobileNumber,GroupID,GroupName) VALUES ( ?, ?, ?)");

        for (int i = 0; i < childusers.size(); i++) {
            insStmt.bindString(1, s);
            insStmt.bindString(2, ((GroupPatternItem)childusers.get(i)).groupId);
            insStmt.bindString(3, ((GroupPatternItem)childusers.get(i)).groupName);
            insStmt.execute();
            insStmt.clearBindings();
        }
        database.setTransactionSuccessful();
        database.endTransaction();
        database.close();
    }

    /**
     * Follows the same flow as insertGroupList but writes each item's patternId and patternName
     * into PatternListInfo.
     */
    public final void insertPatternList(String s, ArrayList childusers) {
        database = getWritableDatabase();
        database.beginTransactionNonExclusive();
        SQLiteStatement insStmt = database.compileStatement("INSERT INTO PatternListInfo ( MobileNumber,PatternID,PatternName) VALUES ( ?, ?, ?)");

        for (int i = 0; i < childusers.size(); i++) {
            insStmt.bindString(1, s);
            insStmt.bindString(2, ((GroupPatternItem) childusers.get(i)).patternId);
            insStmt.bindString(3, ((GroupPatternItem) childusers.get(i)).patternName);
            insStmt.execute();
            insStmt.clearBindings();
        }
        database.setTransactionSuccessful();
        database.endTransaction();
        database.close();
    }

    /**
     * Appends one chat row: s is stored as MobileNumber, s1 as UserType, s2 as Message and s3 as
     * MsgTime, kept as the given text. Null arguments are allowed here because ContentValues
     * stores them as SQL NULL.
     */
    public final void insertOldChat(String s, String s1, String s2, String s3) {
        database = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("MobileNumber", s);
        values.put("UserType", s1);
        values.put("Message", s2);
        values.put("MsgTime", s3);
        database.insert("OldChat", null, values);
        database.close();

    }

    /**
     * Appends one row pairing resID with a payment mode name; the ID column has no uniqueness
     * rule, so repeated calls add duplicate rows.
     */
    public final void insertPaymentMode(int resID, String PaymentMode) {
        database = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("ID", resID);
        values.put("PaymentMode", PaymentMode);
        database.insert("PaymentMode", null, values);
        database.close();

    }

    /**
     * Follows the transactional pattern of insertChildUsers for StateItem elements, so one failing
     * element rolls back the whole list.
     */
    public final void insertStates(ArrayList states) {
        database = getWritableDatabase();

        try {
            database.beginTransactionNonExclusive();
            SQLiteStatement insStmt = database.compileStatement("INSERT INTO StateInfo ( MemberId,STATE_NAME ) VALUES ( ?, ?)");

            for (int i = 0; i < states.size(); i++) {
                // Concatenation turns the int id into text, so a stateId of 12 is stored as "12"
                // in the MemberId column.
                insStmt.bindString(1, ((StateItem) states.get(i)).stateId + "");
                insStmt.bindString(2, ((StateItem) states.get(i)).stateName);
                insStmt.execute();
                insStmt.clearBindings();
            }
            database.setTransactionSuccessful();

        }  catch (Exception e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
            database.close();
        }
    }

    /**
     * Follows the transactional pattern of insertChildUsers for OperatorBean elements; the seven
     * string fields must be non-null, or the batch rolls back.
     */
    public final void insertOperators(ArrayList operators) {
        database = getWritableDatabase();
        try {
            database.beginTransactionNonExclusive();
            SQLiteStatement insStmt = database.compileStatement("INSERT INTO OperatorList ( ServiceID,ServiceName,SMSCode,ServiceType,OperatorID,ServiceMode,PLANS_LINK,UBServices) VALUES ( ?, ?, ?, ?, ?, ?,?,?)");

            for (int i = 0; i < operators.size(); i++) {

                insStmt.bindString(1, ((OperatorBean) operators.get(i)).serviceId);
                insStmt.bindString(2, ((OperatorBean) operators.get(i)).serviceName);
                insStmt.bindString(3, ((OperatorBean) operators.get(i)).smsCode);
                insStmt.bindString(4, ((OperatorBean) operators.get(i)).serviceType);
                insStmt.bindString(5, ((OperatorBean) operators.get(i)).operatorId);
                insStmt.bindString(6, ((OperatorBean) operators.get(i)).serviceMode);
                insStmt.bindString(7, ((OperatorBean) operators.get(i)).plansLink);
                // The int is bound as text, e.g. 1 becomes "1", and the INTEGER affinity of the
                // UBServices column stores it back as the integer 1.
                insStmt.bindString(8, ((OperatorBean) operators.get(i)).ubServices+"");
                insStmt.execute();
                insStmt.clearBindings();
            }
            database.setTransactionSuccessful();

        }  catch (Exception e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
            database.close();
        }

    }

    /**
     * Deletes every row but keeps the table. tableExists is checked first, so a name with no
     * matching table is skipped instead of raising SQLiteException. The name is concatenated into
     * the SQL, so it must be a plain table name.
     */
    public final void clearTable(String s) {
        if (tableExists(s))
        {
            database = getWritableDatabase();
            database.execSQL("DELETE FROM  " + s);
            database.close();
        }
    }

    /** @noinspection SqlDialectInspection*/
    public final Cursor getOperatorsByType(String s) {
        // s is pasted verbatim inside IN (...), so it must already be a comma-separated SQL list,
        // e.g. "'1','2'" selects operators whose ServiceType is 1 or 2. The returned Cursor is
        // left open for the caller to close.
        database = getReadableDatabase();
        return database.rawQuery("select * from OperatorList where ServiceType IN (" + s + ")", null);
    }

    /**
     * Returns the rows of tableName whose idcol equals operatorID, with the value bound as a
     * parameter while the table and column names are concatenated into the SQL.
     */
    public final Cursor queryTable(String tableName, String idcol, String operatorID, String ordercol) {

        Cursor cursor = null;
        try {
            database = this.getReadableDatabase();
            // ordercol must be non-null: isEmpty on null throws NullPointerException, which the
            // SQLiteException catch below does not cover.
            if(ordercol.isEmpty())
            {
                cursor = database.rawQuery("SELECT * FROM " + tableName + " WHERE " + idcol +" = ? ORDER BY " + idcol + " ASC", new String[]{operatorID});
            } else {
                // COLLATE NOCASE orders case-insensitively, so "apple" sorts before "Banana",
                // which plain binary order would reverse.
                cursor = database.rawQuery("SELECT * FROM " + tableName + " WHERE " + idcol +" = ? ORDER BY " + ordercol + " COLLATE NOCASE ASC", new String[]{operatorID});
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        }
        // Null when the query failed with SQLiteException, such as for an unknown table or column,
        // so callers must check before use.
        return cursor;
    }

    /**
     * Reports whether sqlite_master has an entry whose tbl_name equals the argument. The
     * comparison is case-sensitive, so "childuserinfo" gives false even though ChildUserInfo
     * exists.
     */
    public final boolean tableExists(String tableName) {

        boolean recordExists = false;

        // Opens a handle when none is held yet or when a write method has closed the last one.
        if (database==null || !database.isOpen())  {
            database = getReadableDatabase();
        }

        if (!database.isReadOnly())  {
            database.close();
            database = getReadableDatabase();
        }

        // String.valueOf turns a null name into the text "null", so a null argument is looked up
        // as that word rather than failing the bind.
        Cursor cursor = database.rawQuery("select DISTINCT tbl_name from sqlite_master where tbl_name = ?", new String[]{String.valueOf(tableName)});
        if(cursor!=null) {
            if(cursor.getCount()>0) {
                recordExists = true;
            }
            cursor.close();
        }
        return recordExists;
    }

    /**
     * Returns every row of table s as an open Cursor that the caller must close, or null when the
     * query fails, e.g. when no such table exists.
     */
    public final Cursor getTable(String s) {
        try {
            database = getReadableDatabase();
            return database.rawQuery("select * from " + s, null);
        } catch (SQLiteException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public synchronized void close() {
        // Closes the shared handle before SQLiteOpenHelper closes its own, so a later call to any
        // method opens the database again.
        if (database != null)
            database.close();
        super.close();
    }

}
