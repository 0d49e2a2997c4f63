/*
 * Builds a padded TextView row for each CircleBean that shows its minGroupName, and a tap passes
 * that row's bean to listener.
 */
package com.torteren.secondmoveliveproject.adapter.circle

import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.torteren.secondmoveliveproject.bean.circle.CircleBean

/**
 * One row per circle, showing its name; a tap reports that circle to listener.
 */
class CircleListAdapter(private val activity: AppCompatActivity, private val list: ArrayList<CircleBean>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * May stay null. The click lambda reads it at tap time, so a listener set after rows are bound
     * still gets taps.
     */
    var listener: OnItemSelectedListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val tv = TextView(activity)
        tv.setPadding(40, 30, 40, 30)
        return object : RecyclerView.ViewHolder(tv) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = list[position]
        (holder.itemView as TextView).text = "${bean.minGroupName}"
        // A new lambda is set on every bind, so a recycled row reports the bean it shows now, not
        // the one it showed earlier.
        holder.itemView.setOnClickListener { listener?.onItemSelected(bean) }
    }

    override fun getItemCount(): Int = list.size

    interface OnItemSelectedListener {
        fun onItemSelected(bean: CircleBean)
    }
}
