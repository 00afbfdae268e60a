package com.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The home page's scroll view; the grids inside it do not scroll by themselves.
 */
public class RecycerScrollView extends ScrollView {

    public RecycerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
