/*
 * Wraps an SQLite database with a bulk delete, a generic query and a batched bank insert.
 */
package com.pelrelor.merchant.adapter;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import com.pelrelor.merchant.Beans.TSDBankGeSe;

import java.util.ArrayList;

public class TSDDatabaseHelper extends SQLiteOpenHelper {
    public TSDDatabaseHelper(Context context)
    {
        // Database name and version come from the two static fields passed here.
        super(context, kotlin.jvm.a.b_3, null, kotlin.jvm.a.f);
    }
    /**
     * Creates no tables, and onUpgrade runs no migration, so every table used below has to exist
     * already.
     */
    @Override
    public void onCreate(SQLiteDatabase db)
    {
    }
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
    }

    public int DeleteAllRows(String TableName)
    {
        SQLiteDatabase database = getWritableDatabase();
        // Passing "1" as the where clause deletes every row and still lets delete return how many
        // rows were removed.
        return database.delete(TableName, "1",null);
    }
    public Cursor GetDetail(String tablename,String[] columns,String selection,String[] SelectionArgs,String orderby)
    {
        try {

            SQLiteDatabase database = getReadableDatabase();
            // Returns an open cursor the caller must close; on any failure it returns null, so
            // callers must check.
            Cursor cursor = database.query(tablename, columns, selection, SelectionArgs, null,
                    null, orderby);
            return cursor;

        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }


    public void insertASDBank(String TableName,ArrayList<TSDBankGeSe> beans) {

        SQLiteDatabase database = this.getWritableDatabase();
        String query= androidx.browser.trusted.a.m("INSERT INTO ", TableName, " ( BankID,BankName,IFSCStatus) VALUES ( ?, ?, ?)");
        try {
            // All rows go in one transaction through one compiled statement; clearBindings resets
            // it before the next bean.
            database.beginTransactionNonExclusive();
            SQLiteStatement insert = database.compileStatement(query);
            for (int i=0;i<beans.size();i++)
            {
                // bindString throws on a null value, so one bean with a missing field stops the
                // loop and, with setTransactionSuccessful never reached, endTransaction rolls back
                // every row.
                insert.bindString(1, beans.get(i).getBankId());
                insert.bindString(2, beans.get(i).getBankName());
                insert.bindString(3, beans.get(i).getIFSCCode());
                insert.execute();
                insert.clearBindings();
            }
            database.setTransactionSuccessful();



        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        finally {
            database.endTransaction();
            database.close();
        }

    }


}
