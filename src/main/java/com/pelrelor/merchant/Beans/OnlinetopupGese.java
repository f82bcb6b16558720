/*
 * Holds four status strings, one general status and three named PU, RZP and CF, in package-private
 * fields with plain getters and setters. Each field is null until its setter runs.
 */
package com.pelrelor.merchant.Beans;

public class OnlinetopupGese {

    String status;
    String  PUStatus;
    String RZPStatus;
    String CFStatus;

    //Getter Methods

    public String getCFStatus() {
        return CFStatus;
    }

    public String getPUStatus() {
        return PUStatus;
    }

    public String getRZPStatus() {
        return RZPStatus;
    }

    public String getStatus() {
        return status;
    }

    //Setter Methods

    public void setCFStatus(String CFStatus) {
        this.CFStatus = CFStatus;
    }

    public void setPUStatus(String PUStatus) {
        this.PUStatus = PUStatus;
    }

    public void setRZPStatus(String RZPStatus) {
        this.RZPStatus = RZPStatus;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
