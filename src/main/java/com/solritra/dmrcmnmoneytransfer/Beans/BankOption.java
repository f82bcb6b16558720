package com.solritra.dmrcmnmoneytransfer.Beans;

/**
 * One entry of the bank gateway list (DMRBGL): the code sent as BNKPP and the gateway type.
 */
public final class BankOption {
    public String bankCode;
    public int type;
}
