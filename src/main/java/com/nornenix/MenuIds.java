/*
 * Holds three mutable static int ids, rising from 2131689474 to 2131689482.
 */
package com.nornenix;

public abstract class MenuIds {
    public static int crop_image_menu = 2131689474;

    public static int np_search_category = 2131689481;

    public static int ucrop_menu_activity = 2131689482;
}
