package com.nornenix;

/**
 * Report list screen of the other-utility services; its rows are bound by the norvalia
 * ReportRecyclerAdapter (mode 1), which inflates them from this screen and prints a row's receipt
 * through the shared click listener (action 3).
 */
public final class NPOtherSerreport extends MainActivity {
}
