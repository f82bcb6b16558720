/*
 * Read-only profile screen. onCreate copies static values from okhttp3.internal.platform.d into
 * string fields and then into the matching text views, so the screen shows what those fields hold
 * at creation time and does not refresh while open. The back icon and the profile button go to
 * ProfileClickListener with codes 0 and 1, and system back returns to HomePage.
 */
package com.pelrelor.merchant;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.norvalia.BasePage;

public class MyProfile extends BaseActivity {

    /**
     * Holds one view per displayed profile value; each is bound from the string field with the
     * matching name below.
     */
    public TextView birthDateView , addressView , cityView , firmView , balanceView , commissionView ,
            mobileView , patternView , parentView , nameView , mcodeView , emailView , midView;
    public String midText , mcodeText , firmText , nameText , birthDateText ,  mobileText,
            emailText , balanceText , commissionText , patternText , parentText , cityText , addressText;
    public Button profileButton;

    /**
     * finish() runs first, and then HomePage is started with FLAG_ACTIVITY_CLEAR_TOP and backpage
     * set to profile, so this screen does not stay in the back stack.
     */
    @Override
    public final void onBackPressed() {
        finish();
        Intent intent = new Intent(MyProfile.this, HomePage.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("backpage", "profile");
        startActivity(intent);
        overridePendingTransition(com.example.commonutils.R.anim.pull_in_left, com.example.commonutils.R.anim.push_out_right);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.myprofile);
        setTitleHideIcon(getResources().getString(com.example.commonutils.R.string.mydetails));

        (findViewById(com.norvalia.R.id.back))
                .setOnClickListener(new ProfileClickListener(this , 0));

        midView = findViewById(R.id.pro_mid);
        mcodeView = findViewById(R.id.pro_mcode);
        firmView = findViewById(R.id.pro_firm);
        nameView = findViewById(R.id.pro_name);
        birthDateView = findViewById(R.id.pro_bdate);
        mobileView = findViewById(R.id.pro_mobile);
        emailView = findViewById(R.id.pro_email);
        addressView = findViewById(R.id.pro_address);
        cityView = findViewById(R.id.pro_city);
        balanceView = findViewById(R.id.pro_bal);
        commissionView = findViewById(R.id.pro_commision);
        patternView = findViewById(R.id.pro_dpattern);
        parentView = findViewById(R.id.pro_parent);
        profileButton = findViewById(R.id.btn_myprofile);

        // The values are copied into fields before binding. A null static value leaves its view
        // empty, because TextView.setText shows null as empty text.
        midText = okhttp3.internal.platform.d.t;
        mcodeText = okhttp3.internal.platform.d.k_2;
        firmText = okhttp3.internal.platform.d.g_2;
        // The two values are joined with no separator, so "A" and "B" would show as "AB".
        nameText = okhttp3.internal.platform.d.l + okhttp3.internal.platform.d.m_2;
        birthDateText = okhttp3.internal.platform.d.n_2;
        mobileText = okhttp3.internal.platform.d.e_2;
        emailText = okhttp3.internal.platform.d.j_2;
        addressText = okhttp3.internal.platform.d.B;
        cityText = okhttp3.internal.platform.d.C;
        balanceText = okhttp3.internal.platform.d.i_3;
        patternText = okhttp3.internal.platform.d.D;
        commissionText = okhttp3.internal.platform.d.A;
        parentText = okhttp3.internal.platform.d.E;

        midView.setText(midText);
        mcodeView.setText(mcodeText);
        firmView.setText(firmText);
        nameView.setText(nameText);
        mobileView.setText(mobileText);
        emailView.setText(emailText);
        balanceView.setText(balanceText);
        commissionView.setText(commissionText);
        patternView.setText(patternText);
        birthDateView.setText(birthDateText);
        addressView.setText(addressText);
        cityView.setText(cityText);
        parentView.setText(parentText);

        profileButton.setOnClickListener(new ProfileClickListener(this , 1));

    }

    @Override
    public final void onPause() {
        super.onPause();
        // Closes any progress indicator opened through BasePage when the screen leaves the
        // foreground.
        BasePage.dismissProgress();
    }
}
