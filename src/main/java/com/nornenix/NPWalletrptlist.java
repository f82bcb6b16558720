/*
 * Lists wallet report rows in a vertical RecyclerView fed by a ReportRowAdapter built with mode 3;
 * back leads to the wallet report filter screen.
 */
package com.nornenix;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

// Representa a la clase NPWalletrptlist
/**
 * Name : NPWalletrptlist
 * Description : NPWalletrptlist
 */
public final class NPWalletrptlist extends MainActivity {

    /** Metodo de navegacion hacia atras a traves del boton back del dispositivo **/
    @Override
    public void onBackPressed() {
        // The superclass call runs first, then NPWalletReport is started with a slide-back
        // animation.
        super.onBackPressed();
        Intent i = new Intent(NPWalletrptlist.this, NPWalletReport.class);
        startActivity(i);
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
    }

    /** Metodo oncreate **/
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_npwalletrptlist);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(kotlin.jvm.a.r)));
        RecyclerView recyleview= findViewById(ViewIdResources.list_walletReport);
        ReportRowAdapter reportRowAdapter = new ReportRowAdapter(kotlin.jvm.a.t_2,3);
        // A RecyclerView shows no rows without a layout manager, so it is set before the adapter;
        // LinearLayoutManager stacks the rows vertically.
        recyleview.setLayoutManager(new LinearLayoutManager(this));
        recyleview.setItemAnimator(new DefaultItemAnimator());
        recyleview.setAdapter(reportRowAdapter);

    }
}
