/*
 * Holds one insurance transaction as fifteen string fields and implements Parcelable so instances
 * can travel through an Android Parcel. writeToParcel writes the fields in a fixed order, and
 * CREATOR.createFromParcel rebuilds an object by passing the Parcel to the Parcel constructor,
 * which reads them back in that same order. That order differs from the field declaration order
 * and must stay identical in both methods.
 */
package com.pelrelor.merchant.Beans;

import android.os.Parcel;
import android.os.Parcelable;

public class InsuranceListGeSe implements Parcelable
{
	private String refid;
	private String policyno;
	private String insure;
	private String custname;
	private String custmono;
	private String remarks;
	private String trdate;
	private String nop;
	private String amount;
	private String status;
	private String trid;
	private String pwrefid;

	private String rtdr;
	private String rtdn;
	private String rttds;

	/**
	 * Leaves all fifteen fields null until the setters fill them.
	 */
	public InsuranceListGeSe()
	{
	}

	/**
	 * Parcel strings carry no names, so each readString takes the next value in the order
	 * writeToParcel wrote it. A new field needs a read and a write at the same position in both
	 * methods; otherwise every later field shifts. For example, if rtdr were read before amount,
	 * amount would receive the rtdr value.
	 */
	public InsuranceListGeSe(Parcel in)
	{
		this.refid = in.readString();
		this.pwrefid = in.readString();
		this.policyno = in.readString();
		this.insure = in.readString();
		this.custname = in.readString();
		this.custmono = in.readString();
		this.remarks = in.readString();
		this.trdate = in.readString();
		this.nop = in.readString();
		this.amount = in.readString();

		this.rtdr = in.readString();
		this.rtdn = in.readString();
		this.rttds = in.readString();

		this.status = in.readString();
		this.trid = in.readString();
	}

	/**
	 * Android finds this static CREATOR field by name when it rebuilds objects. createFromParcel
	 * delegates to the Parcel constructor, and newArray returns an array of the given size whose
	 * entries are all null.
	 */
	public static final Creator<InsuranceListGeSe> CREATOR = new Creator<InsuranceListGeSe>() {
		@Override
		public InsuranceListGeSe createFromParcel(Parcel source) {
			return new InsuranceListGeSe(source);
		}

		@Override
		public InsuranceListGeSe[] newArray(int size) {
			return new InsuranceListGeSe[size];
		}
	};

	public String getAmount()
	{
		return amount;
	}

	public String getCustmono()
	{
		return custmono;
	}

	public String getCustname()
	{
		return custname;
	}

	public String getInsure()
	{
		return insure;
	}

	public String getNop()
	{
		return nop;
	}

	public String getPolicyno()
	{
		return policyno;
	}

	public String getPwrefid()
	{
		return pwrefid;
	}

	public String getRefid()
	{
		return refid;
	}

	public String getRemarks()
	{
		return remarks;
	}

	public String getRtdn() {
		return rtdn;
	}

	public String getRtdr() {
		return rtdr;
	}

	public String getRttds() {
		return rttds;
	}

	public String getStatus()
	{
		return status;
	}

	public String getTrdate() { return trdate; }

	public String getTrid()
	{
		return trid;
	}

	public void setAmount(String amt)
	{
		amount = amt;
	}

	public void setCustmono(String num)
	{
		custmono = num;
	}

	public void setCustname(String name)
	{
		custname = name;
	}

	public void setInsure(String insur)
	{
		insure = insur;
	}

	public void setNop(String num)
	{
		nop = num;
	}

	public void setPolicyno(String num)
	{
		policyno = num;
	}

	public void setPwrefid(String ref)
	{
		pwrefid = ref;
	}

	public void setRefid(String id)
	{
		refid = id;
	}

	public void setRemarks(String rem)
	{
		remarks = rem;
	}

	public void setRtdn(String rtdn) {
		this.rtdn = rtdn;
	}

	public void setRtdr(String rtdr) {
		this.rtdr = rtdr;
	}

	public void setRttds(String rttds) {
		this.rttds = rttds;
	}

	public void setStatus(String stat)
	{
		status = stat;
	}

	public void setTrdate(String date)
	{
		trdate = date;
	}

	public void setTrid(String trnID)
	{
		trid = trnID;
	}

	/**
	 * Returns 0 because the object writes only strings and no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Ignores flags and writes the fields in the exact order the Parcel constructor reads them.
	 * Parcel.writeString accepts null, and readString returns null for it, so unset fields survive
	 * the round trip as null.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(refid);
		dest.writeString(pwrefid);
		dest.writeString(policyno);
		dest.writeString(insure);
		dest.writeString(custname);
		dest.writeString(custmono);
		dest.writeString(remarks);
		dest.writeString(trdate);
		dest.writeString(nop);
		dest.writeString(amount);

		dest.writeString(rtdr);
		dest.writeString(rtdn);
		dest.writeString(rttds);

		dest.writeString(status);
		dest.writeString(trid);
	}
}
