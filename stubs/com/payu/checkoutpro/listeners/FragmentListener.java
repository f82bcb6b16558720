// Stand-in for PayU Checkout Pro (in.payu:payu-checkout-pro; the served 1.8.0 lacks this class): what
// is told when a fragment the checkout builds is ready to show.
package com.payu.checkoutpro.listeners;

public interface FragmentListener<T> {
    void onFragmentResolved(T fragment);
}
