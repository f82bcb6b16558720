/*
 * Shows the AEPS settlement account screen. It only sets the layout and a title from string
 * resources, with no listeners and no data loading.
 */
package com.pelrelor.merchant;

import android.os.Bundle;

import com.norvalia.LayoutIds;
import com.example.commonutils.StringResourceIds;

public class AEPSSettlementAccount extends BaseActivity {
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.aepssettlement_account);
        setTitleHideIcon(getResources().getString(StringResourceIds.aeps_settlement_account));
    }
}
