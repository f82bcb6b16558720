/*
 * Holds four attribute resource ids as static ints: two RDservice settings and two kyctype values.
 */
package com.solritra.dmrcmnmoneytransfer;

public abstract class AttrResources {

    public static int RDservicePackage = 2130903047;

    public static int RDserviceType = 2130903048;

    public static int kyctypeid = 2130903065;

    public static int kyctypeoption = 2130903066;
}
