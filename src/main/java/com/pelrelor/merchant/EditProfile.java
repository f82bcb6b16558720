/*
 * Displays the member's stored profile and lets only its missing parts be filled in. Eight values
 * are copied from static fields into the views, and each view is enabled only while its value is
 * empty. The state spinner is filled from getStateList, preselected to the stored state id and
 * always disabled. The profile picture is read from a PNG file under external storage, or under
 * the data directory when external storage is not mounted. The edit button and back image use
 * ProfileSaveClickListener with modes 1 and 0.
 */
package com.pelrelor.merchant;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.norvalia.AdapterLib.MultiLayoutAdapter;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.StateItem;
import com.norvalia.HelperLib.DatabaseHelper;
import com.norvalia.LayoutIds;
import com.norvalia.ResourceIds;
import com.crashlytics.android.Crashlytics;
import com.example.commonutils.AnimResources;
import com.example.commonutils.DrawableIds;
import com.example.commonutils.StringResourceIds;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

public class EditProfile extends BaseActivity {
	
	/**
	 * These start as empty strings and are overwritten in onCreate; their emptiness decides which
	 * views stay editable.
	 */
	public String firmValue = "",firstNameValue = "", lastNameValue = "", cityValue = "", addressValue = "", aadhaarValue = "",panValue="",pincodeValue = "";

	public TextView firmView, firstNameView, lastNameView, addressView, panView, aadhaarView, pincodeView, cityView, emailView;
	
	public Spinner stateSpinner;

    public MultiLayoutAdapter stateAdapter;

    public static final int defaultSelection = 0;
	
	public ArrayList<StateItem> stateList;
	
	public ImageView profileImage;
	
	public String storageDir = "", imageFileName = "";

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(LayoutRes.editprofile);
		setTitleHideIcon(getResources().getString(StringResourceIds.editprofile));
		ImageView imgBack = (ImageView) findViewById(ResourceIds.back);

		imgBack.setOnClickListener(new ProfileSaveClickListener(this, 0));

		profileImage = (ImageView)findViewById(ViewIds.profile_pic1);
		firmView = (TextView) findViewById(ViewIds.editpro_firm);
		emailView = (TextView) findViewById(ViewIds.editpro_email);
		firstNameView = (TextView) findViewById(ViewIds.editpro_fname);
		lastNameView = (TextView) findViewById(ViewIds.editpro_lname);
		addressView = (TextView) findViewById(ViewIds.editpro_address1);
		panView = (TextView) findViewById(ViewIds.pancard);
		cityView =  (TextView) findViewById(ViewIds.txtcityname);
		aadhaarView =  (TextView) findViewById(ViewIds.aadharno);
		pincodeView =  (TextView) findViewById(ViewIds.pincode);
		stateSpinner = (Spinner) findViewById(ViewIds.sState);
		Button editButton = (Button) findViewById(ViewIds.btn_editpro);
		
		firmValue = okhttp3.internal.platform.d.g_2;
		firstNameValue = okhttp3.internal.platform.d.l;
		lastNameValue = okhttp3.internal.platform.d.m_2;
		addressValue = okhttp3.internal.platform.d.B;
		aadhaarValue = okhttp3.internal.platform.d.U;
		panValue = okhttp3.internal.platform.d.Y_2;
		pincodeValue = okhttp3.internal.platform.d.b0;
		cityValue = okhttp3.internal.platform.d.C;
		
		firmView.setText(firmValue);
		firstNameView.setText(firstNameValue);
		lastNameView.setText(lastNameValue);
		addressView.setText(addressValue);
		aadhaarView.setText(aadhaarValue);
		panView.setText(panValue);
		pincodeView.setText(pincodeValue);
		cityView.setText(cityValue);
		// Email is shown, but its enabled state is left as the layout sets it; concatenating ""
		// turns a null value into the text "null" instead of throwing.
		emailView.setText(okhttp3.internal.platform.d.j_2+"");
		
		// Only fields that are still empty can be edited
		firmView.setEnabled(firmValue.isEmpty());
		firstNameView.setEnabled(firstNameValue.isEmpty());
        lastNameView.setEnabled(lastNameValue.isEmpty());
        addressView.setEnabled(addressValue.isEmpty());
        aadhaarView.setEnabled(aadhaarValue.isEmpty());
        panView.setEnabled(panValue.isEmpty());
        pincodeView.setEnabled(pincodeValue.isEmpty());
        cityView.setEnabled(cityValue.isEmpty());
		
		stateList = new ArrayList<StateItem>();
		
		int dbState = DatabaseHelper.OPEN_FLAG;
		
		stateList = getStateList(this);

		try {
				
			stateAdapter = new MultiLayoutAdapter(this,LayoutIds.listview_raw, stateList);
			stateAdapter.notifyDataSetChanged();
			stateSpinner.setAdapter(stateAdapter);
			
		} catch (Exception e) {
			e.printStackTrace();
			Crashlytics.logException(e);

		}
		
		// position stays at defaultSelection (0, the first state) when no state id matches, and
		// the loop stops at the first match. For ids 5, 9 and 12 and a stored id of 9, position
		// becomes 1.
		int position = defaultSelection;
        boolean isExists = false;

       for (int k = 0; k < stateList.size(); k++) {
            if (stateList.get(k).stateId == okhttp3.internal.platform.d.a0) {
                position = k;
                isExists = true;
            }
            if (isExists) {
                break;
            }
        }
		
		stateSpinner.setSelection(position);
		// The state is shown but cannot be changed on this screen, whatever was selected.
		stateSpinner.setEnabled(false);
		
		editButton.setOnClickListener(new ProfileSaveClickListener(this, 1));
		
		// The file name is "p", then a stored value, then ".png".
		imageFileName = androidx.browser.trusted.a.p(new StringBuilder("p"), okhttp3.internal.platform.d.t, ".png");

        // External storage is used only when mounted; otherwise the same folder name is looked up
        // under the data directory.
        if (android.os.Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED)) {
            storageDir = Environment.getExternalStorageDirectory()
                    .toString() + "/" + kotlin.jvm.a.a_4;
        } else {
            storageDir = Environment.getDataDirectory().toString() + "/" +
                    kotlin.jvm.a.a_4;
        }

        File imgFileRead = new File(storageDir + "/" + imageFileName);

        // NO_CACHE on both the network and memory policies makes Picasso read the file each time
        // instead of reusing a cached bitmap, so a picture replaced under the same name shows up.
        Picasso.get()
                .load(imgFileRead)
                .networkPolicy(NetworkPolicy.NO_CACHE)
                .memoryPolicy(MemoryPolicy.NO_CACHE)
                .fit()
                .placeholder(DrawableIds.profileimagenotavailable)
                .into(profileImage);
        
        profileImage.setOnClickListener(new ViewClickListener(0));
	}

	@Override
	public final void onBackPressed() {
		EditProfile.this.finish();
        // finish() runs first, then HomePage is started with "backpage" set to "profile", and
        // FLAG_ACTIVITY_CLEAR_TOP clears the activities above an existing HomePage.
        Intent myIntent = new Intent(EditProfile.this, HomePage.class);
        myIntent.putExtra("backpage","profile");
        myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(myIntent);
        overridePendingTransition(AnimResources.pull_in_left, AnimResources.push_out_right);
	}
	
	@Override
    public final void onPause() {
        super.onPause();
        // Dismisses a progress dialog that may still be showing when the screen leaves the
        // foreground.
        BasePage.dismissProgress();
     }

}
