/*
 * Holds a reply's status, code, type, title, message and an untyped item list.
 */
package com.norvalia.BeansLib;

import java.util.ArrayList;

public final class ServiceResponse {
    public String status;
    public String code;
    public String type;
    public String title;
    public String message;
    public ArrayList items;
}
