package com.norvalia.BeansLib;

public final class StatusBean {
    public String code;
    public String name;
    public String description;
    public int count;
    public boolean active;
}
