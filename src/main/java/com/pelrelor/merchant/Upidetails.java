package com.pelrelor.merchant;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.norvalia.BasePage;
import com.norvalia.ResourceIds;
import com.example.commonutils.StringResourceIds;

/**
 * Shows a scanned UPI payee and collects the device location into shared static fields that a
 * later payment request can read.
 */
public class Upidetails extends BaseActivity implements LocationListener {

    public Button payButton;
    public Button verifyButton;
    public EditText amountEdit;
    public TextView upiIdText;
    public EditText upiNameEdit;
    public TextView currentBalText;
    public String upiData, userName = "";

    public static final int DEFAULT_VALUE = 0;
    public LocationManager locationManager;
    public boolean gpsEnabled = false;
    public Location lastLocation;
    public double longitude, latitude,accuracy, altitude;

    public AlertDialog.Builder alertBuilder;

    @Override
    public void onLocationChanged(@NonNull Location location) {
        /*If there is a change in location this method will be called and it will
          set values to these variables*/
        latitude = location.getAltitude();
        // Only the latitude is republished on updates; longitude and accuracy keep their last
        // values from getLastLocation.
        latitude = location.getLatitude();
        okhttp3.internal.platform.d.V=String.valueOf(latitude);
    }

    // this method is used to get last location of a device
    public Location getLastLocation() {
        try {
            /*To enable last know location we need to android location
              manager,which will have location enable status*/
            locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
            // A disabled GPS provider stops all lookups, including network ones, and shows the
            // settings prompt.
            gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean network_enabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            if (!gpsEnabled) {
                //If gps is not enabled we will show alert dialog
                showGpsSettingsDialog();
            } else {
                if (network_enabled) {
                    //Active the location request
                    locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 60000, 10, this);
                    Log.d("Network", "Network");
                    //get last known location
                    if (locationManager != null) {
                        lastLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                        if (lastLocation != null) {
                            // get latitude and longitude from location
                            latitude = lastLocation.getLatitude();
                            longitude = lastLocation.getLongitude();
                            accuracy= lastLocation.getAccuracy();

                            okhttp3.internal.platform.d.W=String.valueOf(longitude);
                            okhttp3.internal.platform.d.V=String.valueOf(latitude);
                            okhttp3.internal.platform.d.X_2=String.valueOf(accuracy);}
                        }
                }
                if (gpsEnabled) {
                    // GPS is only tried when the network provider returned no last location.
                    if (lastLocation == null) {
                        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 60000, 10, this);
                        Log.d("GPS Enabled", "GPS Enabled");
                        if (locationManager != null) {
                            lastLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                            if (lastLocation != null) {
                                latitude = lastLocation.getLatitude();
                                longitude = lastLocation.getLongitude();
                                accuracy= lastLocation.getAccuracy();

                                okhttp3.internal.platform.d.W=String.valueOf(longitude);
                                okhttp3.internal.platform.d.V=String.valueOf(latitude);
                                okhttp3.internal.platform.d.X_2=String.valueOf(accuracy);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            //print error to log
            e.printStackTrace();
        }
        // May return null when no provider has a cached fix; the static strings then keep their
        // earlier values.
        return lastLocation;
    }

    @Override
    public void onDestroy() {
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back always returns to the scanner, clearing the activities above it, rather than
        // popping the back stack.
        Intent i = new Intent(this,ScanQRBarcodeActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);

        finish();
    }

    /*Show popup to access user permission to change settings*/
    public void showGpsSettingsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("GPS settings");
        builder.setMessage("GPS is not enabled. Do you want to go to settings menu?");
        //Opens locations settings
        builder.setPositiveButton("Settings", (dialog, which) -> startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)));
        //Ignore event
        builder.setNegativeButton("Cancel", new DialogChoiceClickListener(9));
        /*Shows the dialog*/
        builder.show();
    }

    /**
     * onCreate - called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        //setting the layout
        super.onCreate(savedInstanceState);
        setContentView(com.pelrelor.merchant.LayoutRes.activity_upidetails);
        ImageView img_back=(ImageView) findViewById(ResourceIds.back);
        img_back.setOnClickListener(new UpidetailsClickListener(this,0));
        setTitleHideIcon(getResources().getString(StringResourceIds.scanpay));
        alertBuilder = new AlertDialog.Builder(this);
        payButton = (Button) findViewById(ViewIds.btn_pay);
        verifyButton = (Button) findViewById(ViewIds.btn_verify);
        amountEdit = (EditText) findViewById(ViewIds.amount_edt);
        currentBalText = (TextView) findViewById(ViewIds.txt_currentbal);
        upiIdText = (TextView) findViewById(ViewIds.txt_upiid);
        upiNameEdit = (EditText) findViewById(ViewIds.txt_upiname);
        ImageView img_verify = (ImageView) findViewById(ViewIds.img_verify);
        TextView txt_charge = (TextView) findViewById(ViewIds.txt_charge);

        //here we get the data from the previous activity
        Intent intent = getIntent();
        upiData = intent.getStringExtra("upidata"); // Retrieve the scanned UPI string
        userName = intent.getStringExtra("uname");
        Boolean verifystatus= intent.getBooleanExtra("vrify",false);

        // here we show the data on the UI
        currentBalText.setText(okhttp3.internal.platform.d.i_3);
        upiIdText.setText(upiData);
        upiNameEdit.setText(userName);


            // Check if the permissions are already granted
            String[] permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
            // Permission results arrive asynchronously, so the location is not read on this pass
            // when a request is made.
            if (!BasePage.hasPermissions(this, permissions)) {
                // If not granted, request the permissions
                ActivityCompat.requestPermissions(this, permissions, 1);
            } else {
                // If granted, get the last known location
                getLastLocation();
            }

            // A second attempt runs only when all three shared location strings are still empty.
            if(okhttp3.internal.platform.d.W.isEmpty() && okhttp3.internal.platform.d.V.isEmpty() && okhttp3.internal.platform.d.X_2.isEmpty()) {
                String[] mypermissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
                if (!BasePage.hasPermissions(this, mypermissions)) {
                    // If not granted, request the permissions
                    ActivityCompat.requestPermissions(this, permissions, 1);
                } else {
                    // If granted, get the last known location
                    getLastLocation();
                }
            }

            payButton.setOnClickListener(new UpidetailsClickListener(this,1));

            verifyButton.setOnClickListener(new UpidetailsClickListener(this,2));



    }


}
