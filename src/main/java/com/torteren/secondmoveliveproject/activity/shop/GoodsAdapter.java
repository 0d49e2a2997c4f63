/*
 * Gives the RecyclerView one row per entry of the list it was built with, and each holder wraps a
 * fresh plain View from the parent's context. Binding sets nothing. The item count reads the
 * list's size on each call, so entries added to the held list show as rows once the adapter is
 * notified.
 */
package com.torteren.secondmoveliveproject.activity.shop;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torteren.secondmoveliveproject.bean.GoodsinfoBean;

import java.util.ArrayList;

/**
 * Goods rows; GoodsinfoBean has no fields yet, so a row is an empty view.
 */
public class GoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final ArrayList<GoodsinfoBean> list;

    public GoodsAdapter(ArrayList<GoodsinfoBean> list) {
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new View(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
