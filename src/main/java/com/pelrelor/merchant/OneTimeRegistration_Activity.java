/*
 * Shows the one-time registration layout with a fixed title, and hooks the back icon to a
 * ClickDispatcher2 in mode 19.
 */
package com.pelrelor.merchant;

import android.os.Bundle;
import android.widget.ImageView;

import com.norvalia.ClickDispatcher2;
import com.norvalia.ResourceIds;

public final class OneTimeRegistration_Activity extends BaseActivity {

    public static final int defaultMode = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.onetime_registration);
        ((ImageView) findViewById(ResourceIds.back)).setOnClickListener(new ClickDispatcher2(this, 19));
        // The title is a literal, not a string resource, so it does not change with the device
        // language.
        setTitleHideIcon("Onetime Registration");
    }
}
