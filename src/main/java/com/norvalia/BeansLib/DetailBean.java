/*
 * Holds six string fields of one item: id, code, name, type, status, detail.
 */
package com.norvalia.BeansLib;

public final class DetailBean {
    public String id;
    public String code;
    public String name;
    public String type;
    public String status;
    public String detail;
}
