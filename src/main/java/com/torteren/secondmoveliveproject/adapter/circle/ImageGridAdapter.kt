/*
 * Shows a list of image URLs, and when unlockCount is not -1, only the first unlockCount positions
 * load normally. The rest load blurred with a pay button and a tip counting the hidden images.
 * Taps on the pay button are passed to OnUnlockListener.
 */
package com.torteren.secondmoveliveproject.adapter.circle

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.databinding.ImageItemBinding
import com.torteren.secondmoveliveproject.utils.ImageLoader

class ImageGridAdapter(unlockCount:Int = -1,list:ArrayList<String> = ArrayList<String>()) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * -1 means no limit; 0 blurs every image.
     */
    var unlockCount = unlockCount
    var list = list

    var listener: OnUnlockListener? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = ImageItemBinding.bind(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_circle_dynamic_detail_img, parent, false)
        )

        return ImageViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class ImageViewHolder(val binding: ImageItemBinding) : RecyclerView.ViewHolder(binding.rootView)

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val viewHolder = holder as ImageViewHolder
        /**
         * Reset on every bind because reused holders may still show the locked overlay.
         */
        viewHolder.binding.tvPay.visibility = View.GONE
        viewHolder.binding.tvPayShowTip.visibility = View.GONE
        if (unlockCount != -1){
            // Example: 5 images with unlockCount 2 load positions 0 and 1 clear, and positions 2
            // to 4 blurred with tip "付费查看3张图片".
            if (position < unlockCount){
                ImageLoader.loadImage(list[position], viewHolder.binding.ivImage)
            }else{
                ImageLoader.loadBlur(list[position], viewHolder.binding.ivImage, 25)
                viewHolder.binding.tvPay.visibility = View.VISIBLE
                viewHolder.binding.tvPayShowTip.visibility = View.VISIBLE
                viewHolder.binding.tvPayShowTip.text = "付费查看${list.size - unlockCount}张图片"
            }
        }else{
            ImageLoader.loadImage(list[position], viewHolder.binding.ivImage)
        }

        /**
         * Attached on every bind, but tvPay is visible only on locked positions, so only those can
         * be tapped.
         */
        viewHolder.binding.tvPay.setOnClickListener{
            listener?.let {
                it.onPayRequested()
            }
        }
    }

    /**
     * A fun interface, so callers can pass a lambda.
     */
    fun interface OnUnlockListener {
        fun onPayRequested()
    }
}
