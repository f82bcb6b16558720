package com.pelrelor.merchant;

import android.os.AsyncTask;
import android.util.Log;

import com.norvalia.AdapterLib.MixedRecyclerAdapter;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Asks the portal for the path of a transaction receipt. Mode 0 asks at the micro-ATM receipt URL
 * the print button put in MixedRecyclerAdapter.selectionId and keeps the reply in result; mode 1
 * asks at TrnReportRceipt.RECEIPT_URL and keeps the reply in receiptPath. Callers wait for the
 * reply with get(). The portal's hosts go where the setting backend.url sends them.
 */
public class ReceiptLoadTask extends AsyncTask<Void, Void, String> {
    public static String result = "";
    public static String receiptPath = "";

    public final int mode;

    public ReceiptLoadTask(int mode) {
        this.mode = mode;
    }

    @Override
    public String doInBackground(Void... params) {
        String url = mode == 0 ? MixedRecyclerAdapter.selectionId : TrnReportRceipt.RECEIPT_URL;
        String reply = "";
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(com.androidnetworking.AndroidNetworking.target(url)).openConnection();
            try {
                StringBuilder body = new StringBuilder();
                BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
                String line;
                while ((line = reader.readLine()) != null) {
                    body.append(line);
                }
                reader.close();
                reply = body.toString().trim();
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            Log.e("ReceiptLoadTask", "" + e.getMessage());
        }
        if (mode == 0) {
            result = reply;
        } else {
            receiptPath = reply;
        }
        return reply;
    }
}
