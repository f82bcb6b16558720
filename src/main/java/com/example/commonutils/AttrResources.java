/*
 * Holds twenty-three named int values as public static, non-final fields of an abstract class,
 * declared in ascending value order; an assignment to any of them is seen by every later reader in
 * the process.
 */
package com.example.commonutils;

public abstract class AttrResources {
    public static int AepsTrnOption = 2130903040;
    public static int Mobilemenu = 2130903041;
    public static int MobilemenuID = 2130903042;
    public static int PaymentModeId = 2130903045;
    public static int PaymentModeOption = 2130903046;
    public static int RDservicePackage = 2130903047;
    public static int RDserviceType = 2130903048;
    public static int Summarymenu = 2130903049;
    public static int Utilitymenu = 2130903050;
    public static int UtilitymenuID = 2130903051;
    public static int complaintType = 2130903057;
    public static int finostatusID = 2130903061;
    public static int finostatusOption = 2130903062;
    /**
     * This ID and Option pair sits on consecutive values, 2130903077 and 2130903078, as do the
     * state, status and finostatus pairs; elsewhere the sequence has gaps, such as 2130903042 to
     * 2130903045.
     */
    public static int operatorID = 2130903077;
    public static int operatorOption = 2130903078;
    public static int paymentmod = 2130903079;
    public static int pgpaymentmod = 2130903080;
    public static int scanstatusID = 2130903082;
    public static int scanstatusOption = 2130903083;
    public static int stateID = 2130903084;
    public static int stateOption = 2130903085;
    public static int statusID = 2130903086;
    public static int statusOption = 2130903087;
}
