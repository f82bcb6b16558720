/*
 * Supplies cell text, view types, layouts and sizes to a SampleTableAdapter table from a list of
 * AmountBean rows. Row -1 is the header and column -1 a leading name column, so the table shows
 * the getColumnCount() data columns plus that name column. Every cell has the same width and
 * height, read once from sdp dimensions in the constructor.
 */
package com.pelrelor.merchant;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import com.norvalia.BeansLib.AmountBean;
import com.pelrelor.merchant.adapter.SampleTableAdapter;

import java.util.ArrayList;

public final class SummaryTableAdapter extends SampleTableAdapter {
    private static final int HEADER = 0;
    private static final int DATA = 1; // data
    public final int cellWidth;
    public final int cellHeight;
    /**
     * This is a raw list, and its elements are cast to AmountBean when read, so any other element
     * type throws ClassCastException in getCellString.
     */
    public final ArrayList rows;

    public SummaryTableAdapter(Context context, ArrayList items) {
        super(context);
        Resources resources = context.getResources();
        cellWidth = resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._80sdp);
        cellHeight = resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._50sdp);
        rows = items;
    }

    @Override
    public final String getCellString(int row, int column) {
        // An empty list returns "" for every cell, header cells included, because this check runs
        // before the header branch.
        if(rows.size() == 0)
            return "";

        Log.d("Alex", "Row= " + row + " Col=" + column);
        // row -1 is the header row, column -1 the name column
        if (row == -1) {
            if (column == -1) {
                return "Name";
            } else if (column == 0) {
                return "Total Trn";
            } else if (column == 1) {
                return "Total Amt";
            } else if (column == 2) {
                return "Disc";
            }
            // Any header column above 2 reads Charge; with four data columns, that is column 3.
            return "Charge";
        } else if (column == -1) {
            // Data columns map -1 to currency, 0 to timestamp, 1 to amount and 2 to balance, with
            // every later column giving commission. Numbers become text through string
            // concatenation.
            return ((AmountBean)rows.get(row)).currency;
        } else if (column == 0) {
            return "" + ((AmountBean)rows.get(row)).timestamp;
        } else if (column == 1) {
            return "" + ((AmountBean)rows.get(row)).amount;
        } else if (column == 2) {
            return "" + ((AmountBean)rows.get(row)).balance;
        }

        return "" + ((AmountBean)rows.get(row)).commission;
    }

    @Override
    public final int getItemViewType(int row, int column) {
        // Negative rows are headers. getLayoutResource uses this to choose item_table1_header or
        // item_table1, and getViewTypeCount must stay 2 to match these two types.
        if (row < 0) {
            return HEADER;
        }

        return DATA;
    }

    @Override
    public final int getLayoutResource(int row, int column) {
        final int layoutResource;
        switch (getItemViewType(row, column)) {
            case HEADER:
                layoutResource = R.layout.item_table1_header;
                break;
            case DATA:
                layoutResource = R.layout.item_table1;
                break;
            default:
                throw new RuntimeException("Exception In Table Generate");
        }

        return layoutResource;
    }

    @Override
    public final int getRowCount() {
        return rows.size();
    }

    @Override
    public final int getViewTypeCount() {
        return 2;
    }

    @Override
    public final int getColumnCount() {
        return 4;
    }

    @Override
    public final int getWidth(int column) {
        return  cellWidth;
    }

    @Override
    public final int getHeight(int row) {
        return  cellHeight;
    }
}
