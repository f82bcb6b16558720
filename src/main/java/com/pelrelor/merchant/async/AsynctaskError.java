/*
 * Builds an error-report request and, off the UI thread, reads a status code and message out of a
 * JSON reply, publishing them through static fields. Callers set activity_name, error and
 * resString before execute; onPreExecute clears d.f_2 first, so a failed parse leaves it empty.
 */
package com.pelrelor.merchant.async;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.pelrelor.merchant.BaseActivity;

import okhttp3.internal.platform.d;

import org.json.JSONObject;

public class AsynctaskError  extends AsyncTask<String, Void, String> {
    public static String activity_name;
    public static String error;
    private Context context;
    BaseActivity ba;
    public static String methodName;
    public static String resString;
    public static String stcode;
    public static String stmsg;
    public static String resStr;


    @Override
    public void onPreExecute() {
        super.onPreExecute();
        ba = new BaseActivity();
        d.f_2 = "";
    }
    @Override
    public String doInBackground(String... params) {

        // params needs at least one entry; this line sits outside the try, so a call with none
        // throws.
        methodName = params[0];

        resStr = errorTransfer(activity_name,error);
        try {
            // Parses the static resString from its first "{" to its last "}", ignoring text around
            // the JSON; a null or brace-less string lands in the catch.
            JSONObject mainObject = new JSONObject(resString.substring(resString.indexOf("{"), resString.lastIndexOf("}") + 1));
            Log.d("jsonObject",""+mainObject);
            JSONObject uniObject = mainObject.getJSONObject("MRRESP");
            stcode =uniObject.getString("STCODE");
            stmsg =uniObject.getString("STMSG");
            d.f_2 = stmsg;
            d.o_2 = stcode;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return resString;
    }

    @Override
    public void onPostExecute(String result) {
        super.onPostExecute(result);

    }

    public static String errorTransfer(String value1,String value2) {
        // Both values are trimmed, so a null argument throws here.
        String agentdeatils = "<MRREQ><REQTYPE>ERR</REQTYPE>" +
                "<MOBILENO>"+ d.e_2 + "</MOBILENO>" +
                "<SMSPWD>"+ d.h.trim() +"</SMSPWD>" +
                "<FNAME>"+value1.trim()+"</FNAME>" +
                "<REFNO>0</REFNO>" +
                "<ERROR>"+ value2.trim() +"</ERROR>" +
                "</MRREQ>";

        return agentdeatils;
    }
}
