/*
 * Shows one square avatar per User in list, loading each pic through ImageLoader.loadAvatar.
 */
package com.torteren.secondmoveliveproject.adapter.group

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.torteren.secondmoveliveproject.bean.group.GroupPreviewBean
import com.torteren.secondmoveliveproject.utils.ImageLoader

/**
 * 在线成员头像
 */
class UserAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val list = ArrayList<GroupPreviewBean.User>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The density is cut to an int before it is multiplied by 48. A density of 3.0 gives 144
        // pixels, and a density of 2.75 gives 2 × 48 = 96.
        val size = parent.resources.displayMetrics.density.toInt() * 48
        return object : RecyclerView.ViewHolder(ImageView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(size, size)
        }) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        ImageLoader.loadAvatar(list[position].pic, holder.itemView as ImageView)
    }

    override fun getItemCount() = list.size
}
