package com.melsanex.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Lays its children out left to right in rows that wrap at the right edge, with a small gap
 * between them. After relayoutToCompress() the children are placed so that rows fill up with as
 * little gap at their ends as possible (widest first, each into the first row it fits).
 */
public class FlowLayout extends ViewGroup {
    private int spacing;
    private boolean compress;
    private List<List<View>> rows = new ArrayList<>();

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = (int) (8 * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Re-orders the children so the rows are filled with the least gap, then lays them out again.
     */
    public void relayoutToCompress() {
        compress = true;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        List<View> views = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                views.add(child);
            }
        }
        if (compress) {
            Collections.sort(views, new Comparator<View>() {
                @Override
                public int compare(View a, View b) {
                    return b.getMeasuredWidth() - a.getMeasuredWidth();
                }
            });
        }
        rows.clear();
        List<Integer> rowWidths = new ArrayList<>();
        for (View child : views) {
            int w = child.getMeasuredWidth();
            int row = -1;
            // Without compress only the last row is tried, which keeps the children in order.
            for (int r = compress ? 0 : Math.max(rows.size() - 1, 0); r < rows.size(); r++) {
                if (rowWidths.get(r) + spacing + w <= maxWidth) {
                    row = r;
                    break;
                }
            }
            if (row < 0) {
                rows.add(new ArrayList<View>());
                rowWidths.add(w);
                row = rows.size() - 1;
            } else {
                rowWidths.set(row, rowWidths.get(row) + spacing + w);
            }
            rows.get(row).add(child);
        }
        int width = 0;
        int height = 0;
        for (int r = 0; r < rows.size(); r++) {
            width = Math.max(width, rowWidths.get(r));
            height += rowHeight(rows.get(r)) + (r > 0 ? spacing : 0);
        }
        width += getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int y = getPaddingTop();
        for (List<View> row : rows) {
            int x = getPaddingLeft();
            for (View child : row) {
                child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
                x += child.getMeasuredWidth() + spacing;
            }
            y += rowHeight(row) + spacing;
        }
    }

    private int rowHeight(List<View> row) {
        int h = 0;
        for (View child : row) {
            h = Math.max(h, child.getMeasuredHeight());
        }
        return h;
    }
}
