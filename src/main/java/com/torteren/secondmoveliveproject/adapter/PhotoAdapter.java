/*
 * Shows each String of the list as a 300 by 300 pixel image. On bind, ImageLoader either loads it
 * as it is or runs it through loadBlur, depending on the value isVip has at that moment.
 */
package com.torteren.secondmoveliveproject.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.torteren.secondmoveliveproject.utils.ImageLoader;

import java.util.ArrayList;

/**
 * Profile photos in a row; blurred unless the viewer is VIP.
 */
public class PhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final FragmentActivity activity;
    private final ArrayList<String> list;
    /**
     * Public and read on every bind, so after changing it the caller must notify the adapter
     * before cells already on screen are loaded again.
     */
    public boolean isVip;

    public PhotoAdapter(FragmentActivity activity, ArrayList<String> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(activity);
        // RecyclerView.LayoutParams sizes are raw pixels, so the cell has the same pixel size on
        // every screen density.
        imageView.setLayoutParams(new RecyclerView.LayoutParams(300, 300));
        return new RecyclerView.ViewHolder(imageView) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isVip) {
            ImageLoader.INSTANCE.loadImage(list.get(position), (ImageView) holder.itemView);
        } else {
            ImageLoader.INSTANCE.loadBlur(list.get(position), (ImageView) holder.itemView, 25);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
