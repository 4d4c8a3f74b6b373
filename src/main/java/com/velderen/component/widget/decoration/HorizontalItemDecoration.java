package com.velderen.component.widget.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * For a horizontal list: a gap of space dp, converted to pixels with the context's screen
 * density, left of every item but the first.
 */
public class HorizontalItemDecoration extends RecyclerView.ItemDecoration {

    private final int spacePx;

    public HorizontalItemDecoration(int space, Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        this.spacePx = Math.round(space * density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.left = spacePx;
        }
    }
}
