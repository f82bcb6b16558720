/*
 * Observer that HomeFragment uses for two LiveData streams, with kind routing each String value to
 * either the footer or the balance label.
 */
package com.pelrelor.merchant.Fragment;

import androidx.lifecycle.Observer;

import com.example.commonutils.StringResourceIds;

public final class HomeObserver implements Observer {
    // 0 shows the footer text, any other value shows the balance
    public final int kind;
    public final HomeFragment fragment;

    public HomeObserver(HomeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object object) {
        switch (this.kind) {
            case 0: {
                String object2 = (String) object;
                // An empty string hides the footer with GONE (8); anything else makes it VISIBLE
                // (0).
                if (object2.isEmpty()) {
                    this.fragment.footer.setVisibility(8);
                    return;
                } else {
                    this.fragment.footer.setVisibility(0);
                    // Selection lets a single-line TextView with marquee ellipsizing scroll text
                    // that does not fit.
                    this.fragment.footer.setSelected(true);
                    this.fragment.footer.setSingleLine(true);
                    this.fragment.footer.setText(object2);
                    return;
                }
            }
        }
        // Reached for any kind but 0, since case 0 always returns; "120.50" shows as "Bal : ", the
        // rupees string, then "120.50".
        String value = (String) object;
        HomeFragment homeFragment = this.fragment;
        homeFragment.balance.setText("Bal : " + homeFragment.getResources().getString(StringResourceIds.rupees) + value);
    }
}
