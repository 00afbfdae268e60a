/*
 * Holds one row's view and finds its child views by id, cast to the type the caller asks for.
 */
package com.custom.baserecycleviewadapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        // Because of the unchecked cast, asking for the wrong view type fails with
        // ClassCastException at the caller's assignment.
        return (T) itemView.findViewById(viewId);
    }
}
