/*
 * Fills a post's image grid with image_look_show_item items and loads each image into
 * circle_image. The list given to the base class is the post's image list. onBind reads each entry
 * again through the parent adapter's dataList, using the post position and the item index.
 */
package com.torteren.secondmoveliveproject.adapter;

import android.content.Context;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder;
import com.torteren.secondmoveliveproject.utils.ImageLoader2;

import java.util.List;

final class ImageAdapter extends BaseRecyclerAdapter {
    final DynamicAdapter adapter;
    final int position;

    ImageAdapter(DynamicAdapter adapter, Context context, List list, int position) {
        super(context, list);
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public int getLayoutId(int type) {
        return R.layout.image_look_show_item;
    }

    @Override
    public void onBind(BaseViewHolder holder, final int itemPostion) {
        ImageFilterView circle = (ImageFilterView) holder.getView(R.id.circle_image);
        ImageLoader2.loadImage(adapter.context,adapter.dataList.get(position).getImageList().get(itemPostion),circle);
        // Every image in the grid opens the details of the whole post, not just that one image.
        holder.getView(R.id.circle_image).setOnClickListener(new ImageClickListener(this));
    }
}
