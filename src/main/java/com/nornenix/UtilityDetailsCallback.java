/*
 * Handles a JSON reply for NPUtilityDetails, filling a spinner from the activity's spinnerData and
 * spinnerAdapter as captured in the constructor. A reply with STCODE 0 yields a "--- Select ---"
 * placeholder at index 0 followed by one option per STMSG entry, DF as label and VF as value; the
 * list is then added to the adapter and the adapter is notified. Any other code adds only the
 * placeholder and shows STMSG as an alert, and an exception while parsing shows a fixed error
 * alert.
 */
package com.nornenix;

import android.widget.ArrayAdapter;

import com.nornenix.interface_.JsonResponseListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Mode 0 fills the spinner options from an STMSG list. Every other mode defers to
 * NPUtilityDetails.handlePaymentResponse.
 */
public final class UtilityDetailsCallback implements JsonResponseListener{
    public final NPUtilityDetails details;
    public final int mode;
    // mode 0: the list and adapter of the spinner that asked, kept as they were when it asked
    public final ResponseDispatcher2 spinnerData;
    public final ArrayAdapter spinnerAdapter;

    public UtilityDetailsCallback(NPUtilityDetails det,int mode){
        this.mode=mode;
        this.details=det;
        this.spinnerData=det.spinnerData;
        this.spinnerAdapter=det.spinnerAdapter;

    }
    @Override
    public void onJsonResponse(JSONObject response){
        NPUtilityDetails detail = this.details;
        switch(mode){
            case 0:

                try {
                    // STCODE 0 is the success case; any other value goes to the
                    // placeholder-and-alert branch below.
                    if (response.getInt("STCODE") == 0) {
                        Object object = response.get("STMSG");
                        ArrayList<OptionItem> array = new ArrayList<>();
                        OptionItem ObjSpinnerBean;
                        JSONObject jsonobject;
                        // STMSG holds several options as an array or one as a single object; if it
                        // is neither, no option is added but the adapter steps still run.
                        if (object instanceof JSONArray) {
                            JSONArray jsonArray = response.getJSONArray("STMSG");
                            int i = 0;
                            // The do-while runs its body once before checking the length, so an
                            // empty array makes getJSONObject(0) throw after the placeholder was
                            // added, ending in the fixed error alert.
                            do {
                                // The placeholder is inserted only on the first pass, ahead of
                                // every option.
                                if (i == 0) {
                                    ObjSpinnerBean = new OptionItem();
                                    ObjSpinnerBean.label = "--- Select ---";
                                    ObjSpinnerBean.value = "";
                                    ((ArrayList<OptionItem>)spinnerData.target).add(0, ObjSpinnerBean);
                                }
                                ObjSpinnerBean = new OptionItem();
                                jsonobject = jsonArray.getJSONObject(i);
                                ObjSpinnerBean.label = jsonobject.getString("DF");
                                ObjSpinnerBean.value = jsonobject.getString("VF");
                                ResponseDispatcher2 data = spinnerData;
                                if (data != null) {
                                    ((ArrayList<OptionItem>) data.target).add(i + 1, ObjSpinnerBean);
                                }
                                i=i+1;
                            } while (i < jsonArray.length());
                        } else if (object instanceof JSONObject) {
                            jsonobject = response.getJSONObject("STMSG");
                            OptionItem spinnerBean2 = new OptionItem();
                            spinnerBean2.label = "--- Select ---";
                            spinnerBean2.value = "";
                            ResponseDispatcher2 data =  spinnerData;
                            if (data != null) {
                                ((ArrayList<OptionItem>) data.target).add(0, spinnerBean2);
                            }
                            spinnerBean2 = new OptionItem();
                            spinnerBean2.label = jsonobject.getString("DF");
                            spinnerBean2.value = jsonobject.getString("VF");
                            data =  spinnerData;
                            if (data != null) {
                                ((ArrayList<OptionItem>) data.target).add(1, spinnerBean2);
                            }
                        }
                        if (spinnerAdapter != null) {
                            ArrayAdapter adapter = spinnerAdapter;
                            ArrayList<OptionItem> collection = null;
                            ResponseDispatcher2 collectionArray =  spinnerData;
                            if (collectionArray != null) {
                                collection = (ArrayList<OptionItem>) collectionArray.target;
                            }
                            // Appends the whole list, placeholder included, to the adapter.
                            adapter.addAll(collection);
                        }
                        if (spinnerAdapter != null) {
                            // Tells the spinner to redraw with the new items.
                            spinnerAdapter.notifyDataSetChanged();
                        }
                    } else {
                        OptionItem spinnerBean = new OptionItem();
                        spinnerBean.label = "--- Select ---";
                        spinnerBean.value = "";
                        ResponseDispatcher2 data =  spinnerData;
                        if (data != null) {
                            ((ArrayList<OptionItem>) data.target).add(0, spinnerBean);
                        }
                        // The STMSG text becomes the alert message.
                        String string = response.getString("STMSG");
                        MainActivity.showAlertDialog(DrawableIds.nperror, detail, string);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // JSON errors and failed casts alike end in this one fixed message.
                    MainActivity.showAlertDialog(DrawableIds.nperror, detail, "Exception Generate");
                }
                break;
            default:
                NPUtilityDetails.handlePaymentResponse(detail, response);
        }
    }
}
