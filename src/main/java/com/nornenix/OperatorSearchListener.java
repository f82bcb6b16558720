/*
 * Serves an NPUtilityCategory screen in two roles. As a JSON response listener it closes the
 * screen, first handing back a result unless finishOnBack is set. As a SearchView listener it
 * filters the activity's service table by name once the query reaches three characters, rebuilding
 * the list with a new RecordAdapter, and restores the full list from serviceTypes when the query
 * is cleared.
 */
package com.nornenix;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornenix.BeansLib.ServiceBean;
import com.nornenix.adpter.RecordAdapter;
import com.nornenix.interface_.JsonResponseListener;

import java.util.ArrayList;

import org.json.JSONObject;

public final class OperatorSearchListener implements JsonResponseListener, SearchView.OnQueryTextListener{
        public final NPUtilityCategory category;

    public OperatorSearchListener(NPUtilityCategory util){
        this.category=util;

    }
    @Override
    public void onJsonResponse(JSONObject response){
        NPUtilityCategory activity = this.category;
        // With finishOnBack set the screen closes with no result; otherwise it returns result code
        // -1, Activity.RESULT_OK, with the Sertype extra.
        if (activity.finishOnBack) {
            activity.finish();
        } else {
            Intent result = new Intent();
            result.putExtra("Sertype", kotlin.jvm.a.j_2);
            activity.setResult(-1, result);
            activity.finish();
        }
    }
        @Override
        public boolean onQueryTextChange(String query){
            Cursor mCursor=null;
            NPUtilityCategory activity = this.category;
            DatabaseHelper db = activity.dbHelper;
        try {
            // One or two characters change nothing; only an empty query restores the full list of
            // service types.
            if (query.length() >= 3) {
                try {
                    // Comillas simples duplicadas para que el texto no rompa la consulta SQL
                    String searchText = query.replace("'", "''");
                    // Percent signs on both sides match the text anywhere in the service name;
                    // table and column names come from the activity and helper, so only the typed
                    // text is escaped.
                    mCursor = db.rawQuery2("Select * From " + activity.tableName + " Where " + db.NPServiceName + " like '%" + searchText + "%'");
                    ArrayList<ServiceBean> contactList = new ArrayList();
                    if (mCursor != null && mCursor.getCount() > 0) {
                        mCursor.moveToFirst();
                        // The do-while is sound here because the count is above zero and
                        // moveToFirst has placed the cursor on the first row.
                        do {
                            String contactID = mCursor.getString(mCursor.getColumnIndex(db.NPServiceID));
                            String name = mCursor.getString(mCursor.getColumnIndex(db.NPServiceName));
                            ServiceBean sb = new ServiceBean();
                            sb.serviceId = contactID;
                            sb.serviceName = name;
                            contactList.add(sb);
                        } while (mCursor.moveToNext());
                        if (contactList.size() > 0) {
                            ((TextView) activity.findCachedView(ViewIdResources.service_not_found)).setVisibility(View.GONE);
                            // Adapter, layout manager and animator are replaced on every keystroke
                            // that finds rows, and the not-found label is hidden.
                            activity.categoryAdapter = new RecordAdapter(activity, contactList, activity.pageName);
                            ((RecyclerView) activity.findCachedView(ViewIdResources.categorylistrv)).setLayoutManager(new LinearLayoutManager(activity));
                            ((RecyclerView) activity.findCachedView(ViewIdResources.categorylistrv)).setItemAnimator(new DefaultItemAnimator());
                            RecyclerView rv_serlist = ((RecyclerView) activity.findCachedView(ViewIdResources.categorylistrv));
                            RecordAdapter _recAdapter = activity.categoryAdapter;

                            rv_serlist.setAdapter(_recAdapter);
                        }
                    } else {
                        // Shown on each keystroke of three or more characters that matches
                        // nothing.
                        MainActivity.showAlertDialog(DrawableIds.nperror, activity, "Service Type Not Found,Please try after sometime or Invalid Operator Character");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // The cursor, if any, and the database are closed after every search of 3 or
                    // more characters, whether or not it succeeded.
                    if (mCursor != null) {
                        mCursor.close();
                    }
                    db.close();
                }
            } else {
                String empty = "";
                if (query.equals(empty)) {
                    activity.showServiceTypes(activity.serviceTypes);
                }
            }

        } catch (Exception e) {
            // Only exceptions outside the inner try reach here, such as from showServiceTypes;
            // those from the query are printed by the inner catch instead.
            Toast.makeText(activity, "Operator Data Not Found", Toast.LENGTH_SHORT).show();
        }
        // True tells the SearchView the change was handled.
        return true;
    }
        @Override
        public boolean onQueryTextSubmit(String query){
        // False leaves submit to the SearchView's default action.
        return  false;
    }
}
