/*
 * Leaves row layout and filling to subclasses: each new holder inflates getLayoutId(viewType) into
 * a BaseViewHolder, and every bind goes straight to onBind. The list is held by reference, and its
 * current size is the item count.
 */
package com.torteren.secondmoveliveproject.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * One row layout per view type from getLayoutId; onBind fills the row; one row per list item.
 */
public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private final Context context;
    private final List list;

    public BaseRecyclerAdapter(Context context, List list) {
        this.context = context;
        this.list = list;
    }

    public abstract int getLayoutId(int viewType);

    public abstract void onBind(BaseViewHolder holder, int position);

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is 0 for every row unless a subclass overrides getItemViewType, so by default
        // one layout serves all rows.
        return new BaseViewHolder(LayoutInflater.from(context).inflate(getLayoutId(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        onBind(holder, position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
