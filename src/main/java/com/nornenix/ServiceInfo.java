/*
 * Holds a service's id and name as two public strings, both null until assigned.
 */
package com.nornenix;

public final class ServiceInfo {
    public String serviceId;
    public String serviceName;
}
