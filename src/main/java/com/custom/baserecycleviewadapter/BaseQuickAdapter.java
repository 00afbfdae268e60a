/*
 * Generic single-layout RecyclerView adapter. Each row is inflated from one layout into a
 * BaseViewHolder, and subclasses fill it in convert. A tap on a whole row goes to the optional
 * click listener along with the row's position. The given list itself becomes the data.
 */
package com.custom.baserecycleviewadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    protected Context mContext;
    protected int mLayoutResId;
    protected List<T> mData;
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener;

    public BaseQuickAdapter(Context context, int layoutResId, List<T> data) {
        this.mContext = context;
        this.mLayoutResId = layoutResId;
        // A null list becomes an empty one, so getItemCount returns 0 instead of throwing.
        this.mData = data == null ? new ArrayList<T>() : data;
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        // Can be set after rows are bound, because each click reads the field at tap time.
        this.onRecyclerViewItemClickListener = listener;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed for layout params but the row is not attached; RecyclerView
        // attaches it itself.
        return new BaseViewHolder(LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false));
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, final int position) {
        // The listener is replaced at each bind, so a reused row reports the position it was last
        // bound to.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRecyclerViewItemClickListener != null) {
                    onRecyclerViewItemClickListener.onItemClick(v, position);
                }
            }
        });
        convert(holder, mData.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    protected abstract void convert(BaseViewHolder helper, T item, int position);

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }
}
