package com.norvalia.BeansLib;

public final class RecordBean {
    public String id;
    public String name;
    public String amount;
    public String date;
    public String status;
}
