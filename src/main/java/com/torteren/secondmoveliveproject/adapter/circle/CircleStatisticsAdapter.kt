/*
 * Shows each StatisticsItem as a centred TextView with the value on the first line and the title
 * on the second. Callers fill list in place.
 */
package com.torteren.secondmoveliveproject.adapter.circle

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * One cell per figure: its value above its title.
 */
class CircleStatisticsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val list: MutableList<StatisticsItem> = ArrayList()

    class StatisticsItem(val title: String, val value: String)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(TextView(parent.context).apply { gravity = Gravity.CENTER }) {}

    /**
     * For value "12" and title "Members", the cell reads "12" with "Members" on the line below.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = "${list[position].value}\n${list[position].title}"
    }

    override fun getItemCount() = list.size
}
