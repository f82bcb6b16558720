package com.norvalia.BeansLib;

/**
 * An operator (service) as stored in the OperatorList table.
 */
public class OperatorBean {
    public String serviceId;
    public String serviceName;
    public String smsCode;
    public String serviceType;
    public String operatorId;
    public String serviceMode;
    public String plansLink;
    public int ubServices;
}
