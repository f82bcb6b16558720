/*
 * Abstract base combining BaseActivity with ActivityCallback for subclass screens.
 */
package com.pelrelor.merchant;

import com.norvalia.InterfaceLib.ActivityCallback;

public abstract class MerchantBaseActivity extends com.pelrelor.merchant.BaseActivity implements ActivityCallback {
}
