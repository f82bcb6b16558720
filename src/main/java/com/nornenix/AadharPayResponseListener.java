package com.nornenix;

import com.nornenix.interface_.JsonResponseListener;

import org.json.JSONObject;

/**
 * Response listener for NPHomePage; mode 0 passes the response to the page,
 * any other mode opens the Aadhaar Pay page.
 */
public final class AadharPayResponseListener implements JsonResponseListener {

    public final int mode;

    public final NPHomePage page;

    public AadharPayResponseListener(NPHomePage page, int mode) {
        this.mode = mode;
        this.page = page;
    }

    @Override
    public final void onJsonResponse(JSONObject response) {
        // Mode 0 passes the response to the page's handler. Other modes open the next page
        // labelled with the Aadhaar Pay string.
        switch (this.mode) {
            case 0:
                NPHomePage.processServiceRights(page, response);
                return;
            default:
                String onApiCodeMessage = page.getResources().getString(StringIds.aadharpay);
                NPHomePage.openNextPage(page, response, onApiCodeMessage);
        }
    }
}
