/*
 * Carries one card transaction's details, all as strings, through paired getters and setters.
 * Every field starts as "", so a getter called before its setter returns an empty string rather
 * than null. A setter stores whatever it is given, including null, with no checks.
 */
package com.pelrelor.merchant.Beans;

public class CreditcardGeSe
{
	/**
	 * This field starts as "" and is set by settrnno().
	 */
	private String trnno = "";
	private String bankrefno = "";
	private String cno = "";
	private String chname = "";
	private String mobileno = "";
	private String amount = "";
	private String satustmsg = "";
	private String status = "";
	private String trndate = "";
	private String bname = "";

	/**
	 * Leaves every field at its "" initial value; callers fill it through the setters.
	 */
	public CreditcardGeSe()
	{

	}

	public String getamount()
	{
		return amount;
	}

	public String getbankrefno()
	{
		return bankrefno;
	}

	public String getbname()
	{
		return bname;
	}

	public String getchname()
	{
		return chname;
	}

	public String getcno()
	{
		return cno;
	}

	/**
	 * getmno and setmno read and write the mobileno field.
	 */
	public String getmno()
	{
		return mobileno;
	}

	public String getsatustmsg()
	{
		return satustmsg;
	}

	public String getstatus()
	{
		return status;
	}

	public String gettrndate()
	{
		return trndate;
	}

	public String gettrnno()
	{
		return trnno;
	}

	public void setamount(String num)
	{
		amount = num;
	}

	public void setbankrefno(String num)
	{
		bankrefno = num;
	}

	public void setbname(String num)
	{
		bname = num;
	}

	public void setchname(String num)
	{
		chname = num;
	}

	public void setcno(String num)
	{
		cno = num;
	}

	public void setmno(String num)
	{
		mobileno = num;
	}

	public void setsatustmsg(String num)
	{
		satustmsg = num;
	}

	public void setstatus(String num)
	{
		status = num;
	}

	public void settrndate(String dt)
	{
		trndate = dt;
	}

	public void settrnno(String num)
	{
		// This assignment writes trnno, the field gettrnno returns.
		trnno = num;
	}
}
