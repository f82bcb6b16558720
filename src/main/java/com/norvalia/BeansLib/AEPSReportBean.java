package com.norvalia.BeansLib;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A row of the AEPS report (AEPSReport), as AdapterAEPSRpt shows it. The rows travel to AEPSRpt in
 * the intent's "data" extra, so the bean is Parcelable.
 */
public class AEPSReportBean implements Parcelable {
    public String trnId;
    public String trnDate;
    public String customerNo;
    public String amount;
    public String serviceType;
    public String remarks;
    public String status;
    public String bankRefNo;
    public String bankCode;
    public String aadhaarNo;

    public AEPSReportBean() {
    }

    protected AEPSReportBean(Parcel in) {
        trnId = in.readString();
        trnDate = in.readString();
        customerNo = in.readString();
        amount = in.readString();
        serviceType = in.readString();
        remarks = in.readString();
        status = in.readString();
        bankRefNo = in.readString();
        bankCode = in.readString();
        aadhaarNo = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(trnId);
        dest.writeString(trnDate);
        dest.writeString(customerNo);
        dest.writeString(amount);
        dest.writeString(serviceType);
        dest.writeString(remarks);
        dest.writeString(status);
        dest.writeString(bankRefNo);
        dest.writeString(bankCode);
        dest.writeString(aadhaarNo);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AEPSReportBean> CREATOR = new Creator<AEPSReportBean>() {
        @Override
        public AEPSReportBean createFromParcel(Parcel in) {
            return new AEPSReportBean(in);
        }

        @Override
        public AEPSReportBean[] newArray(int size) {
            return new AEPSReportBean[size];
        }
    };
}
