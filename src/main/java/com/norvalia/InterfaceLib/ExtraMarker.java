package com.norvalia.InterfaceLib;

/**
 * Told which operator the user picked from an operator list.
 */
public interface ExtraMarker {
    void onOperatorSelected(String serviceName, String serviceId, String operatorId, String smsCode);
}
