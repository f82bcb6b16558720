package com.norvalia.tablefixheaders;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.norvalia.tablefixheaders.adapters.TableAdapter;

/**
 * A table whose first row and first column stay in place while the body scrolls under them. Cell
 * (-1, -1) is the corner, row -1 the column headers and column -1 the row headers; every cell is
 * made once by the adapter and sized by its getWidth and getHeight.
 */
public class TableFixHeaders extends ViewGroup {
    private TableAdapter adapter;
    private View[][] cells = new View[0][0];
    private int scrollXPos;
    private int scrollYPos;
    private float lastX;
    private float lastY;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }

        @Override
        public void onInvalidated() {
            rebuild();
        }
    };

    public TableFixHeaders(Context context) {
        super(context);
    }

    public TableFixHeaders(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TableAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(TableAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        scrollXPos = 0;
        scrollYPos = 0;
        rebuild();
    }

    private void rebuild() {
        removeAllViews();
        if (adapter == null) {
            cells = new View[0][0];
            requestLayout();
            return;
        }
        int rows = adapter.getRowCount() + 1;
        int columns = adapter.getColumnCount() + 1;
        cells = new View[rows][columns];
        // the body first, then the headers and the corner on top of it
        for (int row = 1; row < rows; row++) {
            for (int column = 1; column < columns; column++) {
                addCell(row, column);
            }
        }
        for (int column = 1; column < columns; column++) {
            addCell(0, column);
        }
        for (int row = 1; row < rows; row++) {
            addCell(row, 0);
        }
        if (rows > 0 && columns > 0) {
            addCell(0, 0);
        }
        requestLayout();
    }

    private void addCell(int row, int column) {
        View view = adapter.getView(row - 1, column - 1, null, this);
        cells[row][column] = view;
        addView(view);
    }

    private int columnWidth(int column) {
        return adapter.getWidth(column - 1);
    }

    private int rowHeight(int row) {
        return adapter.getHeight(row - 1);
    }

    private int contentWidth() {
        int width = 0;
        for (int column = 0; column < (cells.length > 0 ? cells[0].length : 0); column++) {
            width += columnWidth(column);
        }
        return width;
    }

    private int contentHeight() {
        int height = 0;
        for (int row = 0; row < cells.length; row++) {
            height += rowHeight(row);
        }
        return height;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        for (int row = 0; row < cells.length; row++) {
            for (int column = 0; column < cells[row].length; column++) {
                cells[row][column].measure(MeasureSpec.makeMeasureSpec(columnWidth(column), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(rowHeight(row), MeasureSpec.EXACTLY));
            }
        }
        int width = adapter == null ? 0 : contentWidth();
        int height = adapter == null ? 0 : contentHeight();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        clampScroll();
        int top = 0;
        for (int row = 0; row < cells.length; row++) {
            int left = 0;
            int height = rowHeight(row);
            for (int column = 0; column < cells[row].length; column++) {
                int width = columnWidth(column);
                // the header row and column do not move with the scroll
                int x = column == 0 ? left : left - scrollXPos;
                int y = row == 0 ? top : top - scrollYPos;
                cells[row][column].layout(x, y, x + width, y + height);
                left += width;
            }
            top += height;
        }
    }

    private void clampScroll() {
        int maxX = Math.max(0, (adapter == null ? 0 : contentWidth()) - getWidth());
        int maxY = Math.max(0, (adapter == null ? 0 : contentHeight()) - getHeight());
        scrollXPos = Math.max(0, Math.min(scrollXPos, maxX));
        scrollYPos = Math.max(0, Math.min(scrollYPos, maxY));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastX = event.getX();
            lastY = event.getY();
            return false;
        }
        return event.getActionMasked() == MotionEvent.ACTION_MOVE
                && (Math.abs(event.getX() - lastX) > 8 || Math.abs(event.getY() - lastY) > 8);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollXPos += (int) (lastX - event.getX());
                scrollYPos += (int) (lastY - event.getY());
                lastX = event.getX();
                lastY = event.getY();
                requestLayout();
                return true;
            default:
                return true;
        }
    }
}
