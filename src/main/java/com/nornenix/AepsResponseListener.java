/*
 * Handles a JSON reply for NPHomePage according to the mode fixed at construction. Mode 0 ends the
 * page through finishwithResult, and any other mode passes the reply on to open the next page.
 */
package com.nornenix;

import com.nornenix.interface_.JsonResponseListener;

import org.json.JSONObject;

/**
 * Response listener for NPHomePage; mode 0 forwards to the page,
 * any other mode opens the AEPS page.
 */
public final class AepsResponseListener implements JsonResponseListener {

    public final int mode;

    public final NPHomePage page;

    public AepsResponseListener(NPHomePage page, int mode) {
        this.mode = mode;
        this.page = page;
    }

    @Override
    public final void onJsonResponse(JSONObject response) {
        switch (this.mode) {
            case 0: {
                int n = NPHomePage.INITIAL_VALUE;
                page.finishwithResult();
                return;
            }
            default:
                // The aeps string resource is looked up on each reply and handed to openNextPage
                // along with the response.
                String onApiCodeMessage = page.getResources().getString(R.string.aeps);
                NPHomePage.openNextPage(page, response, onApiCodeMessage);
        }
    }
}
