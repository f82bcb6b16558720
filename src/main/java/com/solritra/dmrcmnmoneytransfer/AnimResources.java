/*
 * Holds two animation resource ids as static ints that code reads by class name.
 */
package com.solritra.dmrcmnmoneytransfer;

public abstract class AnimResources {

    public static int anim_about_card_show = 2130771982;

    public static int anim_recycler_item_show = 2130771983;
}
