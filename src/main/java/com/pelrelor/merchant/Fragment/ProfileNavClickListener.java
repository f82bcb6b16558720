/*
 * Click handler for the profile screen's two buttons: it starts EditProfile or New_KYCUpload
 * through the fragment, then applies the pull_in_right and push_out_left transition pair.
 */
package com.pelrelor.merchant.Fragment;

import android.content.Intent;
import android.view.View;

import com.example.commonutils.AnimResources;
import com.pelrelor.merchant.EditProfile;
import com.pelrelor.merchant.New_KYCUpload;

public final class ProfileNavClickListener implements View.OnClickListener {
    // 0 opens profile editing, any other value opens the KYC upload
    public final int kind;
    public final ProfileFragment fragment;

    public ProfileNavClickListener(ProfileFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                ProfileFragment object = this.fragment;
                object.startActivity(new Intent(object.getActivity(), EditProfile.class));
                // overridePendingTransition must directly follow startActivity to apply to that
                // launch; requireActivity throws IllegalStateException if the fragment was
                // detached by then.
                object.requireActivity().overridePendingTransition(AnimResources.pull_in_right, AnimResources.push_out_left);
                return;
            }
            default: {
                ProfileFragment object = this.fragment;
                object.startActivity(new Intent(object.getActivity(), New_KYCUpload.class));
                object.requireActivity().overridePendingTransition(AnimResources.pull_in_right, AnimResources.push_out_left);
                return;
            }
        }
    }
}
