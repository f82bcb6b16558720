/*
 * Presents the four member types as a dialog list and, on a tap, writes the matching code and
 * label into Enquiry's static memberType and memberTypeView before dismissing. onCreateView
 * inflates the layout and keeps the ListView, and onActivityCreated, which Android calls after it,
 * attaches the adapter and this click listener.
 */
package com.pelrelor.merchant;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

public class MemberTypeDialog
    extends DialogFragment
    implements AdapterView.OnItemClickListener {
    /**
     * Each label's code in onItemClick equals its index plus one, e.g. "Retailer" at index 2 gives
     * "3".
     */
    public final String[] memberTypes = new String[]{"Super Distributor", "Distributor", "Retailer", "End User"};
    public ListView memberList;

    @Override
    public final void onActivityCreated(Bundle bundle2) {
        super.onActivityCreated(bundle2);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this.getActivity(), android.R.layout.simple_list_item_1, this.memberTypes);
        this.memberList.setAdapter(adapter);
        this.memberList.setOnItemClickListener(this);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View layout = layoutInflater.inflate(LayoutRes.customdialoglayout, null, false);
        this.memberList = (ListView) layout.findViewById(ViewIds.dialoglist);
        ((TextView) layout.findViewById(ViewIds.tv_title)).setText("" + this.getContext().getString(StringRes.select_member_type));
        return layout;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int n, long l) {
        // n is the tapped row's position, which indexes memberTypes because the adapter was built
        // from this same array.
        switch (this.memberTypes[n]) {
            case "Super Distributor": {
                Enquiry.memberType = "1";
                break;
            }
            case "Distributor": {
                Enquiry.memberType = "2";
                break;
            }
            case "Retailer": {
                Enquiry.memberType = "3";
                break;
            }
            case "End User": {
                Enquiry.memberType = "4";
                break;
            }
            default:
                break;
        }
        // Enquiry.memberTypeView must already exist, since it is written here before the dialog
        // closes.
        Enquiry.memberTypeView.setText(this.memberTypes[n]);
        this.getDialog().dismiss();
    }
}
