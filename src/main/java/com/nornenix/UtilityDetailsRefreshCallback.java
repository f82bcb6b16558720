/*
 * Passes every JSON reply to NPUtilityDetails.handlePaymentResponse for its detail screen; both
 * branches of the mode switch make the same call, so the mode given to the constructor does not
 * change the outcome.
 */
package com.nornenix;

import com.nornenix.interface_.JsonResponseListener;

import org.json.JSONObject;

public final class UtilityDetailsRefreshCallback implements JsonResponseListener{
    public final NPUtilityDetails details;
    public final int mode;

    public UtilityDetailsRefreshCallback(NPUtilityDetails det,int mode){
        this.mode=mode;
        this.details=det;
    }
    @Override
    public void onJsonResponse(JSONObject response){
        NPUtilityDetails detail = this.details;
        switch(mode){
            case 0:
                NPUtilityDetails.handlePaymentResponse(detail, response);
                break;
            default:
                NPUtilityDetails.handlePaymentResponse(detail, response);
        }
    }
}
