/*
 * Static table of layout resource IDs copied from the generated R.layout class, so code can refer
 * to layouts through LayoutIds fields. Each field takes the R.layout constant of the same name
 * once, when the class is initialized. The class is abstract with no abstract members, so it
 * cannot be instantiated directly and serves only as a holder.
 */
package com.norvalia;

/**
 * The fields are not final, so they are not compile-time constants. They cannot be used as switch
 * case labels, and any assignment elsewhere would change the ID that every later reader sees.
 */
public abstract class LayoutIds {
    public static int aepssettlement_account = R.layout.aepssettlement_account;
    public static int basexml = R.layout.basexml;
    public static int billavenue_row = R.layout.billavenue_row;
    /**
     * Names match the layout files exactly, as billavnue_layout beside billavenue_row shows, so
     * renaming a layout file means renaming its field here too.
     */
    public static int billavnue_layout = R.layout.billavnue_layout;
    public static int bottom_sheet = R.layout.bottom_sheet;
    public static int chgdetails_custom_row = R.layout.chgdetails_custom_row;
    public static int custom_complaint_dialog = R.layout.custom_complaint_dialog;
    public static int dialog_error = R.layout.dialog_error;
    public static int dialog_info = R.layout.dialog_info;
    public static int dialog_notice = R.layout.dialog_notice;
    public static int dialog_progress = R.layout.dialog_progress;
    public static int dialog_success = R.layout.dialog_success;
    public static int dialog_toast = R.layout.dialog_toast;
    public static int dialog_warning = R.layout.dialog_warning;
    public static int drawer_listview = R.layout.drawer_listview;
    public static int drawer_listview_item = R.layout.drawer_listview_item;
    public static int edittext_layout = R.layout.edittext_layout;
    public static int image_view_layout = R.layout.image_view_layout;
    public static int lastrecharge_report = R.layout.lastrecharge_report;
    public static int lastthreerecharge_custom = R.layout.lastthreerecharge_custom;
    public static int listview_raw = R.layout.listview_raw;
    public static int nav_header = R.layout.nav_header;
    public static int oser_detail_layout = R.layout.oser_detail_layout;
    public static int progress_dialog = R.layout.progress_dialog;
    public static int progress_layout = R.layout.progress_layout;
    public static int report_status_row = R.layout.report_status_row;
    public static int reportlist = R.layout.reportlist;
    public static int row_layout = R.layout.row_layout;
    public static int rpa_spinner_item_row = R.layout.rpa_spinner_item_row;
    public static int toolbar = R.layout.toolbar;
    public static int trnreport_custom_row = R.layout.trnreport_custom_row;
    public static int utilityservices = R.layout.utilityservices;
    public static int utilityservices_fragment = R.layout.utilityservices_fragment;
    public static int view_color_area = R.layout.view_color_area;
    public static int view_labeled_edittext = R.layout.view_labeled_edittext;
    public static int view_title_and_message = R.layout.view_title_and_message;
}
