/*
 * Switches a ReportAdapter form between two sections when one of two radio buttons is clicked.
 * Mode 0 shows the first layout and checks the first button; any other mode shows the second
 * layout and checks the second. Each mode clears the inputs that the other ComplaintClickListener
 * mode reads.
 */
package com.nornenix;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

public final class RadioToggleListener implements View.OnClickListener {
    public final int mode;
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;
    public final RadioButton firstRadio;
    public final RadioButton secondRadio;
    public final ReportAdapter form;

    public RadioToggleListener(LinearLayout linearLayout, LinearLayout linearLayout2, RadioButton radioButton, RadioButton radioButton2, ReportAdapter reportAdapter, int i) {
        this.mode = i;
        this.firstLayout = linearLayout;
        this.secondLayout = linearLayout2;
        this.firstRadio = radioButton;
        this.secondRadio = radioButton2;
        this.form = reportAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                RadioButton radioButton = this.firstRadio;
                LinearLayout linearLayout = this.firstLayout;
                // GONE is used rather than INVISIBLE, so the hidden section takes no space in the
                // layout.
                linearLayout.setVisibility(View.VISIBLE);
                this.secondLayout.setVisibility(View.GONE);
                radioButton.setChecked(true);
                // Both buttons are set explicitly, so exactly one is checked after either click.
                this.secondRadio.setChecked(false);
                this.form.complaintIdEditText.setText("");
                return;
            default:
                RadioButton radioButton2 = this.secondRadio;
                this.firstLayout.setVisibility(View.GONE);
                this.secondLayout.setVisibility(View.VISIBLE);
                this.firstRadio.setChecked(false);
                radioButton2.setChecked(true);
                ReportAdapter reportAdapter = this.form;
                // Empties the reference and description fields and resets the reason spinner to
                // its first item, so the register inputs start blank.
                reportAdapter.searchEditText.setText("");
                reportAdapter.fromDateEditText.setText("");
                reportAdapter.descriptionSpinner.setSelection(0);
                return;
        }
    }
}
