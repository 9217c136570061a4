// Stand-in for ArcLayout (ogaclejapan): a ViewGroup that lays its children out, evenly spaced, on a half circle
// rising from the middle of its bottom edge, as wide as the layout allows.
package com.ogaclejapan.arclayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class ArcLayout extends ViewGroup {

    public ArcLayout(Context context) {
        this(context, null);
    }

    public ArcLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int n = getChildCount();
        int largest = 0;
        for (int i = 0; i < n; i++) {
            View child = getChildAt(i);
            largest = Math.max(largest, Math.max(child.getMeasuredWidth(), child.getMeasuredHeight()));
        }
        int w = r - l - getPaddingLeft() - getPaddingRight();
        int h = b - t - getPaddingTop() - getPaddingBottom();
        // The centre of the arc, and a radius that keeps every child inside the layout.
        float ox = getPaddingLeft() + w / 2f;
        float oy = getPaddingTop() + h - largest / 2f;
        float radius = Math.max(0, Math.min(w / 2f - largest / 2f, h - largest));
        for (int i = 0; i < n; i++) {
            View child = getChildAt(i);
            // From the left (180 degrees) over the top (270) to the right (360), each child in the middle of its share.
            double angle = Math.toRadians(180 + 180 * (i + 0.5) / n);
            int cx = Math.round(ox + radius * (float) Math.cos(angle));
            int cy = Math.round(oy + radius * (float) Math.sin(angle));
            int cw = child.getMeasuredWidth();
            int ch = child.getMeasuredHeight();
            child.layout(cx - cw / 2, cy - ch / 2, cx - cw / 2 + cw, cy - ch / 2 + ch);
        }
    }
}
