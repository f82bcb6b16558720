/*
 * Complaint-registration form with a spinner of complaint types from a string array, a details
 * field and a PIN field. onCreate fills complaintTypeNames, which supplies the spinner's rows in
 * array order, and complaintTypeCodes, which maps each name to its array index as text. The
 * spinner and both input fields are then passed to the submit listener, which reads them when
 * clicked. The PIN field is shown or hidden only once, at creation, based on d.S.
 */
package com.pelrelor.merchant;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;

import com.norvalia.LayoutIds;
import com.norvalia.ClickDispatcher3;
import com.norvalia.ResourceIds;
import com.norvalia.customView.SmartInputField;
import com.example.commonutils.AttrResources;
import com.example.commonutils.StringResourceIds;
import com.pelrelor.merchant.CrashingReport.ExceptionHandler;
import com.pelrelor.merchant.adapter.SpinnerAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.internal.platform.d;

public class ComplaintRegister extends BaseActivity {
    public String selectedDescText, selectedTypeText;
    /**
     * Keyed by label, so if two labels in the array were equal, the later index would overwrite
     * the earlier one.
     */
    public final HashMap complaintTypeCodes = new HashMap<>();
    public final ArrayList complaintTypeNames = new ArrayList<>();
    public SpinnerAdapter spinnerAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.complaintregister);
        setTitleHideIcon(getResources().getString(StringResourceIds.txt_complaint));
        ImageView backView = (ImageView) findViewById(ResourceIds.back);
        backView.setOnClickListener(new ClickDispatcher3(this, 15));
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        if (!(uncaughtExceptionHandler instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
        }
        complaintTypeCodes.clear();
        Spinner complaintSpinner = (Spinner) findViewById(ViewIds.compspinner);
        SmartInputField problemDetails = (SmartInputField) findViewById(ViewIds.compdtls);
        SmartInputField etPin = (SmartInputField) findViewById(ViewIds.ePin);
        // The PIN field's visibility is decided here from d.S, and nothing in this class changes
        // it afterwards.
        if (d.S)
            etPin.setVisibility(View.VISIBLE);
        else
            etPin.setVisibility(View.GONE);
        String[] statusOptions = this.getResources().getStringArray(AttrResources.complaintType);
        // Both collections are filled in the same pass, so list position i and map value
        // String.valueOf(i) refer to the same label; for example, the third label maps to "2".
        for (int i = 0; i < statusOptions.length; i++) {
            complaintTypeCodes.put(statusOptions[i], String.valueOf(i));
            complaintTypeNames.add(statusOptions[i]);
        }
        spinnerAdapter = new SpinnerAdapter(this, LayoutIds.listview_raw,
                ViewIds.desc, complaintTypeNames);
        complaintSpinner.setAdapter(spinnerAdapter);
        complaintSpinner.setClickable(true);
        Button submitBtn = (Button) findViewById(ViewIds.button1);
        // Submit handling lives in a listener class from another package; it receives the spinner
        // and both fields so it can read their current values at click time.
        submitBtn.setOnClickListener(new com.solritra.dmrcmnmoneytransfer.DMRCMNCardsClass.SubmitClickListener
                (this, complaintSpinner, problemDetails, etPin));
    }

}
