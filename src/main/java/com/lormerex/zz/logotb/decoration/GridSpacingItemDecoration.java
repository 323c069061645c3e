/*
 * Gives each grid cell left, right and top offsets so the gaps come out even.
 */
package com.lormerex.zz.logotb.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Even spacing between the cells of a grid: hSpacing between columns, vSpacing between rows.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int hSpacing;
    private final int vSpacing;

    public GridSpacingItemDecoration(int spanCount, int hSpacing, int vSpacing) {
        this.spanCount = spanCount;
        this.hSpacing = hSpacing;
        this.vSpacing = vSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        // Each cell gets hSpacing times (spanCount-1)/spanCount in total. With 3 columns and 30
        // px, the columns get 0/20, 10/10 and 20/0 left/right, so each gap is 30.
        outRect.left = column * hSpacing / spanCount;
        outRect.right = hSpacing - (column + 1) * hSpacing / spanCount;
        // Only the first row gets no top offset.
        outRect.top = position >= spanCount ? vSpacing : 0;
    }
}
