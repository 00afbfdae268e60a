package com.custom;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A grid that shows all its rows inside a scroll view: it measures to its whole content, a row
 * as high as its first item, and leaves vertical scrolling to the scroll view.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return false;
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int width = View.MeasureSpec.getSize(widthSpec);
        int height = 0;
        for (int i = 0; i < state.getItemCount(); i += getSpanCount()) {
            View row = recycler.getViewForPosition(i);
            row.measure(View.MeasureSpec.makeMeasureSpec(width / getSpanCount(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            height += row.getMeasuredHeight();
            recycler.recycleView(row);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
