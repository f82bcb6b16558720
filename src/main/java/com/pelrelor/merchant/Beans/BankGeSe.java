/*
 * Holds one bank record as plain mutable fields: ids, names and codes as strings, channels and
 * ifsc_status as ints, plus a verification flag and a master IFSC string. Each getter returns its
 * field unchanged and each setter overwrites it without validation, so until set the strings read
 * as null, the ints as 0 and the flag as false.
 */
package com.pelrelor.merchant.Beans;

public class BankGeSe{
	private String bankid;
	private String bankname;
	private String bankcode;
	private String branchame;
	private String acname;
	private String actype;
	private int channels;
	private int ifsc_status;
	private boolean isverifyneed;
	private String masterIFSC;


	//Getter Methods 

	public String getACName() {
		return acname;
	}

	public String getACType() {
		return actype;
	}

	public String getBankId() {
		return bankid;
	}

	public String getBankName() {
		return bankname;
	}

	public String getBankcode() {
		return bankcode;
	}

	public String getBranchName() {
		return branchame;
	}

	public int getChannels() {
		return channels;
	}

	public int getIFSCStatus() {
		return ifsc_status;
	}

	public String getMasterIFSC() {
		return masterIFSC;
	}

	public boolean isVerifyNeed() {
		return isverifyneed;
	}

	//Setter Methods 

	public void setACName( String acname ) {
		this.acname = acname;
	}

	public void setACType( String actype ) {
		this.actype = actype;
	}

	public void setBankId( String bankid ) {
		this.bankid = bankid;
	}

	public void setBankName( String bankname ) {
		this.bankname = bankname;
	}

	public void setBankcode( String bankcode ) {
		this.bankcode = bankcode;
	}

	public void setBranchName( String branchame ) {
		this.branchame = branchame;
	}

	public void setChannels( int channels ) {
		this.channels = channels;
	}

	public void setIFSCStatus( int ifsc_status ) {
		this.ifsc_status = ifsc_status;
	}

	public void setMasterIFSC( String masterIFSC ) {
		this.masterIFSC = masterIFSC;
	}

	/**
	 * setVerification writes the same flag that isVerifyNeed reads, although the two names differ.
	 */
	public void setVerification( boolean isverifyneed ) {
		this.isverifyneed = isverifyneed;
	}

	/**
	 * Joins name and code with " - ", so a bank named "X" with code "Y" shows as "X - Y", and an
	 * unset field prints as "null".
	 */
	@Override
	public String toString() {
		return bankname+" - "+bankcode;
	}
}
