/*
 * Shows a form for customer name, mobile number and email with a pay button, whose taps go to
 * ClickDispatcher2 with this activity and code 15.
 */
package com.nornenix;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.norvalia.ClickDispatcher2;

// Representa a la clase NP_PaytmUPIActivity
/**
 * Name : NP_PaytmUPIActivity
 * Description : NP_PaytmUPIActivity
 */
public class NP_PaytmUPIActivity extends MainActivity {

    /**
     * Held as public fields rather than locals, so the three inputs stay reachable through the
     * activity handed to the pay button's listener.
     */
    public EditText customerNameET,customerMobileET,customerEmailET;

    public Button btn_pay;

    /** Metodo de navegacion hacia atras a traves del boton back del dispositivo **/
    @Override
    public void onBackPressed() {
        // Unlike the report screens, the superclass method is not called: the home page is started
        // with the extra backpage set to "home", and finish() is what closes this screen.
        Intent intent  = new Intent(NP_PaytmUPIActivity.this, NPHomePage.class);
        intent.putExtra("backpage", "home");
        startActivity(intent);

        finish();
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
    }

    /** Metodo oncreate **/
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_npupipaytm_layout);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(kotlin.jvm.a.r)));

       customerNameET=(EditText)findViewById(ViewIdResources.np_etcustname);
        customerMobileET=(EditText)findViewById(ViewIdResources.np_etcustmobno);
        customerEmailET=(EditText)findViewById(ViewIdResources.np_etcustemail);
        btn_pay=(Button)findViewById(ViewIdResources.nppaytmupi_btn);
        ImageView paytm_img=findViewById(ViewIdResources.img);
        String product_image_url="";
        Uri.parse(product_image_url);
        btn_pay.setOnClickListener(new ClickDispatcher2(this, 15));


    }
}
