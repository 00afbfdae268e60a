/*
 * A plain ScrollView with only the attribute constructor, which lets it be declared in XML
 * layouts.
 */
package com.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class RecycerScrollView extends ScrollView {

    public RecycerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
