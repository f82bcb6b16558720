// Stand-in for the Cashfree PG SDK (com.cashfree.pg, not served here): an EMI offer as the EMI list shows it.
package com.cashfree.pg.core.hidden.network.response.models.config.emi;

import com.cashfree.pg.core.hidden.network.response.models.config.EmiOption;

import java.util.ArrayList;
import java.util.List;

public class EmiPaymentOption {
    private final EmiOption emiOption;
    private boolean emiPlanViewExpanded;
    private boolean emiCardDetailViewAdded;
    /** The bank's EMI plans that its detail list shows. */
    private List<Object> emiDetailInfo = new ArrayList<>();

    public EmiPaymentOption(EmiOption emiOption, boolean emiPlanViewExpanded) {
        this.emiOption = emiOption;
        this.emiPlanViewExpanded = emiPlanViewExpanded;
    }

    public EmiOption getEmiOption() {
        return emiOption;
    }

    public boolean isEmiPlanViewExpanded() {
        return emiPlanViewExpanded;
    }

    public void setEmiPlanViewExpanded(boolean expanded) {
        this.emiPlanViewExpanded = expanded;
    }

    public boolean isEmiCardDetailViewAdded() {
        return emiCardDetailViewAdded;
    }

    public void setEmiCardDetailViewAdded(boolean added) {
        this.emiCardDetailViewAdded = added;
    }

    public void resetEmiCardDetailViewAddedFlag() {
        this.emiCardDetailViewAdded = false;
    }

    public List<Object> getEmiDetailInfo() {
        return emiDetailInfo;
    }

    public void setEmiDetailInfo(List<Object> emiDetailInfo) {
        this.emiDetailInfo = emiDetailInfo;
    }
}
