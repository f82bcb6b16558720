/*
 * Tags each item with an int type and stores exactly one payload. Which payload is present depends
 * on the constructor used. The isExpanded flag is mutable and lets a caller record whether a group
 * is open.
 */
package com.pelrelor.merchant.Beans;

import com.norvalia.BeansLib.ServiceResponse;
import com.norvalia.BeansLib.TransactionReport;

/**
 * One row of a two-level list: a group header holding a ServiceResponse, or a child holding a
 * TransactionReport.
 */
public class TopupItem {

    /**
     * The constructors do not check that the type matches the payload. An item built with
     * TYPE_CHILD and a ServiceResponse returns null from getChildData.
     */
    public static final int TYPE_GROUP = 0;
    public static final int TYPE_CHILD = 1;

    boolean isExpanded;
    int type;
    ServiceResponse groupData;
    TransactionReport childData;

    public TopupItem(int type, ServiceResponse groupData) {
        this.type = type;
        this.groupData = groupData;
        isExpanded = false;
    }

    /**
     * Leaves groupData null and isExpanded at its default of false.
     */
    public TopupItem(int type, TransactionReport childData) {
        this.type = type;
        this.childData = childData;
    }

    public TransactionReport getChildData() {
        return childData;
    }

    public ServiceResponse getGroupData() {
        return groupData;
    }

    public int getType() {
        return type;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public void setChildData(TransactionReport childData) {
        this.childData = childData;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }

    public void setGroupData(ServiceResponse groupData) {
        this.groupData = groupData;
    }

    public void setType(int type) {
        this.type = type;
    }
}
