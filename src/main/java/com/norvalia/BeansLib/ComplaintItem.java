package com.norvalia.BeansLib;

/**
 * One complaint of the complaint status response (GetComplaintStatus).
 */
public class ComplaintItem {
    public String complaintId;
    public String complaintDate;
    public String complaintType;
    public String description;
    public String status;
    public String reply;
}
