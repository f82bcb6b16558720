// Stand-in for NiceBottomBar (me.ibrahimsn.lib), which no registry here serves: a bottom bar whose child
// views are its items. Tapping an item makes it the active (selected) one and tells the listener its index;
// setActiveItem selects an item without telling the listener.
package me.ibrahimsn.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import kotlin.jvm.functions.Function1;

public class NiceBottomBar extends LinearLayout {
    private Function1 onItemSelected;
    private int activeItem = -1;

    public NiceBottomBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public NiceBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setOnItemSelected(Function1 listener) {
        this.onItemSelected = listener;
    }

    public void setActiveItem(int index) {
        activeItem = index;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == index);
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        child.setOnClickListener(view -> {
            int index = indexOfChild(view);
            setActiveItem(index);
            if (onItemSelected != null) {
                onItemSelected.invoke(index);
            }
        });
        child.setSelected(indexOfChild(child) == activeItem);
    }
}
