/*
 * Supplies a fixed table of mobile operators and their customer care numbers to a
 * SampleTableAdapter-based table view. Row -1 is the header row and column -1 is the name column,
 * so a row count of 5 and a column count of 1 cover five operators with one number each.
 * getItemViewType separates the header from body rows, and getLayoutResource turns that type into
 * a layout, so the two methods must agree on the values 0 and 1.
 */
package com.pelrelor.merchant;

import android.content.res.Resources;
import android.util.Log;

import com.pelrelor.merchant.adapter.SampleTableAdapter;

public final class OperatorTableAdapter extends SampleTableAdapter {

    public final int cellWidth;
    public final int rowHeight;

    public OperatorTableAdapter(TollFree tollFree) {
        super(tollFree);
        final Resources res = tollFree.getResources();
        // Sizes are resolved to pixels once, at construction, so every column shares one width and
        // every row shares one height.
        cellWidth = res.getDimensionPixelSize(com.intuit.sdp.R.dimen._80sdp);
        rowHeight = res.getDimensionPixelSize(com.intuit.sdp.R.dimen._50sdp);
    }

    // Row -1 is the header row, column -1 holds the operator name.
    @Override
    public String getCellString(int row, int column) {
        Log.d("Tester", "Row= " + row + " Col=" + column);
        if (row == -1) {
            // Any column other than -1 is treated as the number column; the table declares only
            // one.
            if (column == -1)
                return ("Operator");
            else
                return ("Customer Care");
        } else if (row == 0) {
            if (column == -1)
                return ("Vodafone");
            else
                return ("198");
        } else if (row == 1) {
            if (column == -1)
                return ("Idea");
            else
                return ("198");
        } else if (row == 2) {
            if (column == -1)
                return ("Airtel");
            else
                return ("198");
        } else if (row == 3) {

            if (column == -1)
                return ("BSNL");
            else
                return ("1503");
        } else {
            if (column == -1)
                return ("Reliance Jio");
            else
                return ("1991");
        }

    }

    @Override
    public int getWidth(int column) {
        return cellWidth;
    }

    @Override
    public int getHeight(int row) {
        return rowHeight;
    }


    @Override
    public int getRowCount() {
        return 5;
    }

    @Override
    public int getColumnCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int row, int column) {
        int section;
        // Only row -1 gets type 0. The corner cell at row -1, column -1 also gets it, because the
        // column is ignored.
        if (row >= 0) {
            section = 1;
        } else {
            section = 0;
        }
        return section;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getLayoutResource(int row, int column) {
        int layoutResource;
        switch (getItemViewType(row, column)) {
            case 0:
                layoutResource = LayoutRes.item_table1_header;
                break;
            case 1:
                layoutResource = LayoutRes.item_table1;
                break;
            // Not reached while getItemViewType returns only 0 or 1.
            default:
                throw new RuntimeException("Exception In Table Generate");
        }
        return layoutResource;
    }

}
