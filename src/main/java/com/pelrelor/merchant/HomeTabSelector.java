/*
 * Adapts a Kotlin one-argument function to two uses chosen by mode. Mode 0 treats the argument as
 * a tab index on a HomePage and swaps the fragment shown in its container. Any other mode resumes
 * a waiting coroutine continuation with Unit. The target is cast according to the mode, so pairing
 * a mode with the wrong target type throws ClassCastException.
 */
package com.pelrelor.merchant;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.pelrelor.merchant.Fragment.ProfileFragment;
import com.pelrelor.merchant.Fragment.ReportFragment;
import com.pelrelor.merchant.Fragment.SupportListFragment;

public final class HomeTabSelector implements kotlin.jvm.functions.Function1 {
    public final int mode;
    public final Object target;

    public HomeTabSelector(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        switch (mode) {
            case 0:
                // Index 0 restores the home fragment through HomePage, and 1 to 3 put the report,
                // support list and profile fragments into the container. Every branch first hides
                // the toolbar and back button. Any other index changes nothing.
                int intValue = (Integer) value;
                HomePage home = (HomePage) target;
                if (intValue == 0) {
                    home.hideToolbar();
                    home.backButton.setVisibility(View.GONE);
                    home.showHomeFragment();
                } else if (intValue == 1) {
                    home.hideToolbar();
                    home.backButton.setVisibility(View.GONE);
                    ReportFragment fragment = new ReportFragment();
                    FragmentManager fragmentManager = home.getSupportFragmentManager();
                    // The replace is committed without adding to the back stack, so Back does not
                    // return to the previous tab.
                    fragmentManager.beginTransaction().replace(ViewIds.container_frag, fragment, null).commit();
                } else if (intValue == 2) {
                    home.hideToolbar();
                    home.backButton.setVisibility(View.GONE);
                    SupportListFragment fragment = new SupportListFragment();
                    FragmentManager fragmentManager = home.getSupportFragmentManager();
                    fragmentManager.beginTransaction().replace(ViewIds.container_frag, fragment, null).commit();
                } else if (intValue == 3) {
                    home.hideToolbar();
                    home.backButton.setVisibility(View.GONE);
                    ProfileFragment fragment = new ProfileFragment();
                    FragmentManager fragmentManager = home.getSupportFragmentManager();
                    fragmentManager.beginTransaction().replace(ViewIds.container_frag, fragment, null).commit();
                }
                break;
            default:
                Throwable throwable = (Throwable) value;
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                ((kotlinx.coroutines.CancellableContinuation) target).resumeWith(unit);
                return unit;
        }


        // Mode 0 returns null rather than Unit.
        return null;
    }
}
