/*
 * Backs the address list: it binds AddressinfoBean rows and passes the tapped bean to
 * onItemClickListener. setNewData swaps the whole backing list.
 */
package com.torteren.secondmoveliveproject.activity.shop;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.bean.AddressinfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Address rows (receiver, mobile, address); a tap reports the row's address to onItemClickListener.
 */
public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.ViewHolder> {
    /**
     * Holds the caller's list itself, so changes to it appear after a notify call.
     */
    private List<AddressinfoBean> list;
    /**
     * Must be set before any row is tapped, because the tap calls it directly.
     */
    OnItemClickListener onItemClickListener;

    public AddressAdapter(ArrayList<AddressinfoBean> list) {
        this.list = list;
    }

    public void setNewData(List<AddressinfoBean> list) {
        this.list = list;
        // Redraws every row, since the new list may differ in both length and content.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_address, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AddressinfoBean bean = list.get(position);
        holder.tvReceiver.setText(bean.getReceiver());
        holder.tvMobile.setText(bean.getMobile());
        holder.tvAddress.setText(bean.getAddress());
        // Each bind replaces the listener, so a tap reports the bean bound at that position.
        holder.itemView.setOnClickListener(v -> onItemClickListener.onItemClickListener(bean));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnItemClickListener {
        void onItemClickListener(AddressinfoBean infoBean);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvReceiver;
        TextView tvMobile;
        TextView tvAddress;

        ViewHolder(View itemView) {
            super(itemView);
            // Views are looked up once per holder, not on every bind.
            tvReceiver = itemView.findViewById(R.id.tv_receiver);
            tvMobile = itemView.findViewById(R.id.tv_mobile);
            tvAddress = itemView.findViewById(R.id.tv_address);
        }
    }
}
