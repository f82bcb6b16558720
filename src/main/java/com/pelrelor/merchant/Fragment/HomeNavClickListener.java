/*
 * Click handler for the home screen's notification icon and view-all link, switching on kind to
 * start either NotificationList or AllMenuActivity from the fragment's activity.
 */
package com.pelrelor.merchant.Fragment;

import android.content.Intent;
import android.view.View;

import com.pelrelor.merchant.AllMenuActivity;
import com.pelrelor.merchant.NotificationList;

public final class HomeNavClickListener implements View.OnClickListener {
    // 0 opens the notifications, any other value opens the full menu
    public final int kind;
    public final HomeFragment fragment;

    public HomeNavClickListener(HomeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached when the click arrives.
                Intent intent = new Intent(this.fragment.requireActivity(), NotificationList.class);
                this.fragment.requireActivity().startActivity(intent);
                return;
            }
            default: {
                Intent intent = new Intent(this.fragment.requireActivity(), AllMenuActivity.class);
                this.fragment.requireActivity().startActivity(intent);
                return;
            }
        }
    }
}
