/*
 * Lists each SignIn in list as one TextView line: nick, then createTime, with two spaces between.
 * Cells are built from the constructor's context, and callers fill list and notify the adapter.
 */
package com.torteren.secondmoveliveproject.adapter.group

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torteren.secondmoveliveproject.bean.group.GroupPreviewBean

/**
 * 签到记录：昵称 + 时间
 */
class SignAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val list = ArrayList<GroupPreviewBean.SignIn>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(TextView(context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = "${list[position].nick}  ${list[position].createTime}"
    }

    override fun getItemCount() = list.size
}
