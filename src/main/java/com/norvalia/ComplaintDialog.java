/*
 * Shows a dialog with a transaction number and mobile number passed to the constructor, a spinner
 * of complaint remarks and a submit button. The constructor only stores values. Views are looked
 * up and filled in onCreate, so the view fields stay null until the dialog is first created.
 * Selection and submit are handed to listener objects that receive this dialog, and
 * ResponseHandler action 1 later casts its target back to this dialog.
 */
package com.norvalia;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.norvalia.CustomSpinners.CustomSpinner;
import com.norvalia.CustomSpinners.SpinnerAdapter2;

public final class ComplaintDialog extends Dialog {

    public TextView transactionNumberView;
    public TextView mobileNumberView;
    public CustomSpinner remarkSpinner;
    public Button submitButton;
    public String remark = "";
    public final String transactionNumber;
    /**
     * Kept as a field so ResponseHandler can pass it to Toast.makeText when reporting the submit
     * result.
     */
    public final Context context;
    public final String mobileNumber;

    public ComplaintDialog(Context activity, String transno, String mobno) {
        super(activity);
        this.context = activity;
        transactionNumber = transno;
        mobileNumber = mobno;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custom_complaint_dialog);
        setTitle("Complaint");
        transactionNumberView = findViewById(R.id.trnno);
        mobileNumberView = findViewById(R.id.mobileno);
        submitButton = findViewById(R.id.btnSubmit);
        remarkSpinner = findViewById(R.id.number_spinner);
        transactionNumberView.setText(transactionNumber);
        mobileNumberView.setText(mobileNumber);

        final String[] remarkList = {
                "Customer Not Get Balance", "Wrong Operator Recharge", "Wrong Sub ID Recharge",
                "Wrong Number Recharge", "Wrong Amount Recharge", "Late Recharge Success",
                "Wrong Benefit Recharge", "Double Recharge Success"
        };

        // Hint entry first, followed by the remark options
        remarkSpinner.adapter = new SpinnerAdapter2(remarkSpinner.getContext(), android.R.layout.simple_spinner_dropdown_item);
        // The hint takes position 0, so the eight remarks occupy positions 1 to 8.
        remarkSpinner.adapter.add("--- Select Remark ---");
        remarkSpinner.adapter.addAll(remarkList);
        remarkSpinner.setAdapter(remarkSpinner.adapter);
        remarkSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, 0));

        submitButton.setOnClickListener(new ClickDispatcher2(this, 0));
    }

}
