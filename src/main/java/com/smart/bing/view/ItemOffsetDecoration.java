package com.smart.bing.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gaps for a grid of spanCount columns: horizontal dp between columns and vertical dp below each
 * row. Items spanning the whole row get no side gap.
 */
public class ItemOffsetDecoration extends RecyclerView.ItemDecoration {
    private int spanCount;
    private int horizontal;
    private int vertical;

    public ItemOffsetDecoration(Context context, int spanCount, int horizontalDp, int verticalDp) {
        float density = context.getResources().getDisplayMetrics().density;
        this.spanCount = spanCount;
        this.horizontal = (int) (horizontalDp * density);
        this.vertical = (int) (verticalDp * density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = vertical;
        GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        if (lp.getSpanSize() == spanCount) {
            return;
        }
        // Column 0 keeps its left edge, the last column its right edge.
        int column = lp.getSpanIndex();
        outRect.left = column * horizontal / spanCount;
        outRect.right = horizontal - (column + 1) * horizontal / spanCount;
    }
}
