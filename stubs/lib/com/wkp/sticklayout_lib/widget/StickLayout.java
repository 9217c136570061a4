// Stand-in for StickLayout (wkp): a vertical scroll container (NestedScrollView, so an enclosing refresh layout can
// ask whether it scrolls) that stacks its XML children in one vertical column and scrolls a given child to the top.
package com.wkp.sticklayout_lib.widget;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class StickLayout extends NestedScrollView {
    private final LinearLayout column;

    public StickLayout(Context context) {
        this(context, null);
    }

    public StickLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        super.addView(column, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Scrolls so that view, a view inside this layout, sits at the top. */
    public void scrollToView(View view) {
        int top = 0;
        View v = view;
        while (v != column) {
            if (!(v.getParent() instanceof View)) {
                throw new IllegalArgumentException("the view is not inside this StickLayout");
            }
            top += v.getTop();
            v = (View) v.getParent();
        }
        scrollTo(0, top);
    }

    @Override
    public void addView(View child) {
        addView(child, -1, null);
    }

    @Override
    public void addView(View child, int index) {
        addView(child, index, null);
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        addView(child, -1, params);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (params == null) {
            column.addView(child, index);
        } else if (params instanceof MarginLayoutParams) {
            column.addView(child, index, new LinearLayout.LayoutParams((MarginLayoutParams) params));
        } else {
            column.addView(child, index, new LinearLayout.LayoutParams(params));
        }
    }
}
