package com.nornenix;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.nornenix.customEditTextView.NPCustomEditText;

import java.util.LinkedHashMap;

// Representa a la clase NPWallet
/**
 * Name : NPWallet
 * Description : NPWallet activity
 */
public final class NPWallet extends MainActivity {


    /**
     * Filled by sendOtp from the two NPCustomEditText fields just before the OTP request is built.
     */
    public String mobileNumber = "";
    public String amount = "";

    /**
     * Caches views by resource id so repeated findCachedView calls skip findViewById. A
     * LinkedHashMap keeps insertion order; ids that are not found are never stored.
     */
    public final LinkedHashMap<Integer, View> viewCache = new LinkedHashMap<>();

    public static final int START_INDEX = 0;
    public Dialog dialog;

    /** Metodo de navegacion hacia atras a traves del boton back del dispositivo **/
    @Override
    public void onBackPressed() {
        // The default back handling runs first, then the home page is started explicitly with a
        // left-slide transition.
        super.onBackPressed();
        Intent i = new Intent(NPWallet.this, NPHomePage.class);
        startActivity(i);
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
    }

    /** Metodo oncreate **/
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.np_wallet);

        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(kotlin.jvm.a.r)));
        final EditText etwalletmobile= findViewById(ViewIdResources.npet_walletmobile);        //NPCustomEditText
        final EditText etwalletamount= findViewById(ViewIdResources.npet_walletamount);

        // The button goes through the cache, so later findCachedView calls for this id return the
        // same instance.
        Button  NpAddmoneybtn= (Button) findCachedView(ViewIdResources.npaddmoney_btn);
        // The click handler gets both wallet fields and this activity; the trailing 3 selects its
        // behaviour.
        NpAddmoneybtn.setOnClickListener(new com.cashfree.pg.ui.hidden.checkout.adapter.CheckoutClickListener(etwalletmobile,this,etwalletamount,3));

    }

    /** Busca una vista por id y la guarda en la cache **/
    public final View findCachedView(int id) {
        LinkedHashMap<Integer, View> map = viewCache;
        View view = map.get(id);
        if (view == null) {
            View found = findViewById(id);
            if (found != null) {
                map.put(id, found);
                return found;
            }
            return null;
        }
        return view;
    }

    /** Envia la solicitud de OTP con el movil y el monto ingresados **/
    public final void sendOtp() {
        // String.valueOf keeps a null getText() from throwing; it yields the text "null" instead.
        // The cast assumes both ids are NPCustomEditText in np_wallet.
        mobileNumber = String.valueOf(((NPCustomEditText) findCachedView(ViewIdResources.npet_walletmobile)).getText());
        amount = String.valueOf(((NPCustomEditText) findCachedView(ViewIdResources.npet_walletamount)).getText());
        try {
            // Mobile and amount are markup-escaped before being placed in the request fragment. Any exception
            // from building or sending the call is printed and swallowed, so the user sees no
            // error here.
            callSoapService("<REQTYPE>NPWAEPPWSO</REQTYPE><CMOBNO>" + TextUtils.htmlEncode(mobileNumber) + "</CMOBNO><AMT>" + TextUtils.htmlEncode(amount) + "</AMT>", "NPWA_EPPWSendOTP", this,
                    new WebServiceCallback(this, 8));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
