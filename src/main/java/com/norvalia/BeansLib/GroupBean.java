/*
 * Holds a group's id, name, selection flag and its list of transaction members.
 */
package com.norvalia.BeansLib;

import java.util.ArrayList;

public final class GroupBean {
    public String groupId;
    public String groupName;
    public ArrayList<TransactionBean> members;
    public boolean selected;
}
