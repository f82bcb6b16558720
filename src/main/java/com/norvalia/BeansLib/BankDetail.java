package com.norvalia.BeansLib;

/**
 * A bank of the bank list (GBL): its id and name; the bank field of the self-bank form lists these through
 * SelfBankAdapter, which holds SelfBankItem rows.
 */
public class BankDetail extends SelfBankItem {
}
