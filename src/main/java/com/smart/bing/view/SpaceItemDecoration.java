/*
 * Adds spacing around every RecyclerView item. Each side gets half of space, so two neighbours are
 * separated by the full space, and a fixed bottom gap is added under each item.
 */
package com.smart.bing.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lm.library.LmLibrary;
import com.lm.library.utils.ConvertUtils;

import java.util.Objects;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int space;
    private int bottom;

    public SpaceItemDecoration(int space) {
        this.space = space;
        // Defaults the bottom gap to 15dp using the library's global context. requireNonNull
        // throws if that context is null.
        bottom = ConvertUtils.dp2px(Objects.requireNonNull(LmLibrary.getContext()),15);
    }

    public SpaceItemDecoration(int space, int bottom) {
        this.space = space;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = space / 2;
        outRect.right = space / 2;
        outRect.bottom = bottom;
    }
}
