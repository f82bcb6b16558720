/*
 * Handles spinner selections for several payment screens, with classId choosing the screen and the
 * casts that apply. Most variants look up the selected item's text in a HashMap and store the
 * result in the screen's rdServicePackage field. They then save it in that activity's private
 * preferences under a key read from string resources. Position 0 is taken as a first row that
 * either clears a txnbank text view or changes nothing. Variant 3 uses the screen's own
 * rdServiceMap and writes to preferences passed in, and variant 5 fetches a discount matrix for
 * the chosen pattern. The constructor used decides whether primary or secondary holds the
 * activity, so it must match classId.
 */
package com.nornenix;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.norvalia.BeansLib.GroupPatternItem;
import com.example.commonutils.StringResourceIds;
import com.solritra.dmrcmnmoneytransfer.DMRCMNBMTSend;
import com.pelrelor.merchant.DailyRegistration_Activity;
import com.pelrelor.merchant.DiscountMatrix;
import com.pelrelor.merchant.FNAadharPay;
import com.pelrelor.merchant.FNAeps;
import com.pelrelor.merchant.databinding.AadharPayBinding;
import com.pelrelor.merchant.databinding.EpsBinding;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * One instance serves one spinner. Each case casts the stored objects, which throws
 * ClassCastException if they are not the types that variant expects.
 */
public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    /**
     * Variant selector: 0 NPAdharpay, 1 NPAeps, 2 NPAepsFAAuthentication, 3 DMRCMNBMTSend, 4
     * DailyRegistration_Activity, 5 DiscountMatrix, 6 FNAadharPay; any other value is treated as
     * FNAeps.
     */
    public final int classId;
    /**
     * Holds the activity when built with the Object constructor (variants 3 and 5), or the
     * item-text map when built with the HashMap constructor.
     */
    public final Object primary;
    /**
     * Holds the SharedPreferences for variant 3, the String passed to fetchDiscountMatrix for
     * variant 5, or the activity for the map-based variants.
     */
    public final Object secondary;

    /**
     * Java picks this overload only when the second argument's static type is not HashMap; a
     * HashMap argument binds to the more specific overload below.
     */
    public SpinnerSelectionListener(AppCompatActivity appCompatActivity, Object obj, int i) {
        this.classId = i;
        this.primary = appCompatActivity;
        this.secondary = obj;
    }

    // Map-based variants keep the activity in the second slot and the map in the first.
    public SpinnerSelectionListener(AppCompatActivity appCompatActivity, HashMap hashMap, int i) {
        // For example, new SpinnerSelectionListener(activity, map, 1) stores map in primary and
        // the activity in secondary, which case 1 then casts to HashMap and NPAeps.
        this.classId = i;
        this.secondary = appCompatActivity;
        this.primary = hashMap;
    }

    // Unused per-variant handlers.
    private final void onNothingSelectedAdharpay(AdapterView adapterView) {}

    private final void onNothingSelectedAeps(AdapterView adapterView) {}

    private final void onNothingSelectedFaAuthentication(AdapterView adapterView) {}

    private final void onNothingSelectedMoneyTransfer(AdapterView adapterView) {}

    private final void onNothingSelectedRegistration(AdapterView adapterView) {}

    private final void onNothingSelectedDiscountMatrix(AdapterView adapterView) {}

    private final void onNothingSelectedAadharPay(AdapterView adapterView) {}

    private final void onNothingSelectedFnAeps(AdapterView adapterView) {}

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onItemSelected(AdapterView adapterView, View view, int i, long j) {
        // Each case returns directly; none falls through to the next.
        switch (this.classId) {
            case 0: {
                NPAdharpay nPAdharpay = (NPAdharpay) this.secondary;
                // Position 0 is the spinner's first row; selecting it clears txnbank instead of
                // looking up a value.
                if (i > 0) {
                    String selectedService = ((Spinner) nPAdharpay.findViewCached(ViewIdResources.npserviceOption)).getSelectedItem().toString();
                    // If the text is not a map key, get returns null, and putString with a null
                    // value removes the key from preferences rather than storing text.
                    nPAdharpay.rdServicePackage = (String) ((HashMap) this.primary).get(selectedService);
                    // getPreferences(0) opens this activity's own private preferences file; apply
                    // updates the in-memory values at once and writes to disk in the background.
                    SharedPreferences preferences = nPAdharpay.getPreferences(0);
                    if (preferences != null) {
                        SharedPreferences.Editor edit = preferences.edit();
                        edit.putString(nPAdharpay.getString(StringIds.np_selectedservies), nPAdharpay.rdServicePackage);
                        edit.apply();
                    }
                } else {
                    ((TextView) nPAdharpay.findViewCached(ViewIdResources.txnbank)).setText("");
                }
                return;
            }
            case 1: {
                // Same flow as case 0 for the NPAeps screen, which finds views through
                // findCachedViewById.
                NPAeps nPAeps = (NPAeps) this.secondary;
                if (i > 0) {
                    String selectedService = ((Spinner) nPAeps.findCachedViewById(ViewIdResources.npserviceOption)).getSelectedItem().toString();
                    nPAeps.rdServicePackage = (String) ((HashMap) this.primary).get(selectedService);
                    SharedPreferences preferences = nPAeps.getPreferences(0);
                    if (preferences != null) {
                        SharedPreferences.Editor edit = preferences.edit();
                        edit.putString(nPAeps.getString(StringIds.np_selectedservies), nPAeps.rdServicePackage);
                        edit.apply();
                    }
                } else {
                    ((TextView) nPAeps.findCachedViewById(ViewIdResources.txnbank)).setText("");
                }
                return;
            }
            case 2:
                // Unlike cases 0 and 1, selecting position 0 changes nothing here.
                if (i > 0) {
                    NPAepsFAAuthentication nPAepsFAAuthentication = (NPAepsFAAuthentication) this.secondary;
                    String selectedService = nPAepsFAAuthentication.serviceSpinner.getSelectedItem().toString();
                    nPAepsFAAuthentication.rdServicePackage = (String) ((HashMap) this.primary).get(selectedService);
                    SharedPreferences preferences = nPAepsFAAuthentication.getPreferences(0);
                    if (preferences != null) {
                        SharedPreferences.Editor edit = preferences.edit();
                        edit.putString(nPAepsFAAuthentication.getString(StringIds.np_selectedservies), nPAepsFAAuthentication.rdServicePackage);
                        edit.apply();
                    }
                }
                return;
            case 3: {
                // No position check: even row 0 is looked up and saved.
                DMRCMNBMTSend dMRCMNBMTSend = (DMRCMNBMTSend) this.primary;
                // 8 is View.GONE, so both done images are removed from layout on every selection,
                // before the lookup.
                dMRCMNBMTSend.fingerDoneImage.setVisibility(8);
                dMRCMNBMTSend.faceDoneImage.setVisibility(8);
                String selectedService = dMRCMNBMTSend.serviceOptionSpinner.getSelectedItem().toString();
                // The lookup map comes from the activity's rdServiceMap, not from this listener.
                dMRCMNBMTSend.rdServicePackage = (String) dMRCMNBMTSend.rdServiceMap.get(selectedService);
                SharedPreferences preferences = dMRCMNBMTSend.getPreferences(0);
                // The null test is on the activity's own preferences, while the write below goes
                // to the SharedPreferences held in secondary.
                if (preferences != null) {
                    // The choice is written to the preferences handed in by the caller.
                    SharedPreferences.Editor edit = ((SharedPreferences) this.secondary).edit();
                    edit.putString(dMRCMNBMTSend.getString(StringResourceIds.selectedservies), dMRCMNBMTSend.rdServicePackage);
                    edit.apply();
                }
                return;
            }
            case 4:
                // Same as case 2 for DailyRegistration_Activity, except the key resource comes
                // from StringResourceIds.
                if (i > 0) {
                    DailyRegistration_Activity registrationActivity = (DailyRegistration_Activity) this.secondary;
                    String selectedService = registrationActivity.serviceSpinner.getSelectedItem().toString();
                    registrationActivity.rdServicePackage = (String) ((HashMap) this.primary).get(selectedService);
                    SharedPreferences preferences2 = registrationActivity.getPreferences(0);
                    if (preferences2 != null) {
                        SharedPreferences.Editor edit2 = preferences2.edit();
                        edit2.putString(registrationActivity.getString(StringResourceIds.selectedservies), registrationActivity.rdServicePackage);
                        edit2.apply();
                    }
                }
                return;
            case 5: {
                // primary is the screen and secondary the String handed to fetchDiscountMatrix
                // with the parsed id; for example, position 2 with patternId "15" calls
                // fetchDiscountMatrix(15, secondary).
                DiscountMatrix discountMatrix = (DiscountMatrix) this.primary;
                ArrayList arrayList = discountMatrix.patternList;
                // Here every position, 0 included, indexes patternList, so the spinner rows must
                // line up one to one with that list; a non-numeric id throws
                // NumberFormatException.
                if (arrayList != null && arrayList.size() > 0) {
                    discountMatrix.fetchDiscountMatrix(Integer.parseInt(((GroupPatternItem) discountMatrix.patternList.get(i)).patternId), (String) this.secondary);
                }
                return;
            }
            case 6: {
                // Same flow as case 0, but views come from the activity's binding field.
                FNAadharPay fNAadharPay = (FNAadharPay) this.secondary;
                if (i > 0) {
                    AadharPayBinding aadharPayBinding = fNAadharPay.binding;
                    Spinner spinner3 = aadharPayBinding.serviceOption;
                    String selectedService = spinner3.getSelectedItem().toString();
                    fNAadharPay.rdServicePackage = (String) ((HashMap) this.primary).get(selectedService);
                    SharedPreferences preferences3 = fNAadharPay.getPreferences(0);
                    if (preferences3 != null) {
                        SharedPreferences.Editor edit3 = preferences3.edit();
                        edit3.putString(fNAadharPay.getString(StringResourceIds.selectedservies), fNAadharPay.rdServicePackage);
                        edit3.apply();
                    }
                } else {
                    AadharPayBinding aadharPayBinding2 = fNAadharPay.binding;
                    aadharPayBinding2.txnbank.setText("");
                }
                return;
            }
            default: {
                // Every classId not matched above lands here, with the same binding-based flow for
                // FNAeps.
                FNAeps fNAeps = (FNAeps) this.secondary;
                if (i > 0) {
                    EpsBinding epsBinding = fNAeps.binding;
                    Spinner spinner4 = epsBinding.serviceOption;
                    String selectedService = spinner4.getSelectedItem().toString();
                    fNAeps.rdServicePackage = (String) ((HashMap) this.primary).get(selectedService);
                    SharedPreferences preferences4 = fNAeps.getPreferences(0);
                    if (preferences4 != null) {
                        SharedPreferences.Editor edit4 = preferences4.edit();
                        edit4.putString(fNAeps.getString(StringResourceIds.selectedservies), fNAeps.rdServicePackage);
                        edit4.apply();
                    }
                } else {
                    EpsBinding epsBinding2 = fNAeps.binding;
                    epsBinding2.txnbank.setText("");
                }
                return;
            }
        }
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onNothingSelected(AdapterView adapterView) {
        // Nothing is cleared when the selection disappears; rdServicePackage and the saved
        // preference keep their last values.
        int i = this.classId;
    }
}
