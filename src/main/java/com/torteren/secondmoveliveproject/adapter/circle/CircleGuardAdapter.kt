/*
 * Shows each CircleGuardBean of the list as one text line of place, nick and intimacy.
 */
package com.torteren.secondmoveliveproject.adapter.circle

import android.app.Activity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torteren.secondmoveliveproject.bean.circle.CircleGuardBean

/**
 * Guards from the fourth place on: place, nick and intimacy per row.
 */
class CircleGuardAdapter(private val activity: Activity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Callers fill this list in place, and the adapter keeps no copy of it.
     */
    val list: MutableList<CircleGuardBean> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(TextView(activity)) {}

    /**
     * The place is position + 4, so index 0 shows as 4 and index 6 shows as 10, with two spaces
     * between the parts.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = "${position + 4}  ${list[position].nick}  ${list[position].intimacy}"
    }

    override fun getItemCount() = list.size
}
