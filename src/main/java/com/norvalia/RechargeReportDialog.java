/*
 * Dialog fragment listing entries of the static BackgroundFetch.onlineDetailList through
 * TransactionListAdapter, with refresh and cancel buttons. onCreateView inflates the layout and
 * stores the button views. onActivityCreated, which the framework calls later, attaches listeners
 * with action 0 for refresh and 1 for cancel. That order matters because the button fields are
 * null until the view exists.
 */
package com.norvalia;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import com.norvalia.AdapterLib.TransactionListAdapter;
import com.norvalia.AsyncLib.BackgroundFetch;

public class RechargeReportDialog extends DialogFragment {

    public ListView reportList;
    public Button cancelButton;
    public Button refreshButton;

    public RechargeReportDialog() {}

    /**
     * The int argument is ignored; this behaves like the empty constructor.
     */
    public RechargeReportDialog(int i) {}

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        refreshButton.setOnClickListener(new DialogButtonListener2(this, 0));

        cancelButton.setOnClickListener(new DialogButtonListener2(this, 1));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(
                R.layout.lastrecharge_report, null, false);

        reportList = rootView.findViewById(R.id.listLastRecharge);
        TransactionListAdapter adapter = new TransactionListAdapter(getActivity(),
                R.layout.trnreport_custom_row,
                BackgroundFetch.onlineDetailList);
        reportList.setAdapter(adapter);
        getDialog().setTitle("Recharges");

        cancelButton = rootView.findViewById(R.id.btnCancel);
        refreshButton = rootView.findViewById(R.id.btnReferesh);

        return rootView;
    }
}
