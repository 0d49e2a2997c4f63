/*
 * Shows the occupation categories from activity.workList and drives the occupation list next to
 * it. A tap resets selectedWorkIndex to 0, records the category, refills activity.subWorkList with
 * that category's zhiyeList and redraws both lists.
 */
package com.torteren.secondmoveliveproject.activity.mine

import android.content.Context
import android.view.View
import android.widget.TextView

import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter
import com.torteren.secondmoveliveproject.base.BaseViewHolder

class WorkCategoryAdapter(private val activity:EditDataActivity, context: Context, list: List<*>) :
    BaseRecyclerAdapter(context, list) {
    override fun getLayoutId(position: Int): Int {
        return R.layout.recy_left_item_layout
    }

    override fun onBind(holder: BaseViewHolder, position: Int) {
        val textView: TextView = holder.getTextView(R.id.tv_sf_or_City)
        textView.setText(""+activity.workList.get(position).name)
        if (position == 0){
            holder.getView(R.id.view_line).visibility = View.VISIBLE
        } else {
            holder.getView(R.id.view_line).visibility = View.GONE
        }
        if (activity.selectedWorkCategoryIndex == position){
            textView.setTextColor(activity.resources.getColor(R.color.black))
        }else{
            textView.setTextColor(activity.resources.getColor(R.color.main_text9))
        }
        textView.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // subWorkList is emptied and then refilled in place, and the occupation adapter,
                // notified last, reads it by position. Resetting to index 0 keeps the selection
                // inside the new list whenever that list is non-empty.
                activity.subWorkList.clear()
                activity.selectedWorkIndex = 0
                activity.selectedWorkCategoryIndex = position
                activity.subWorkList.addAll(activity.workList.get(position).zhiyeList)
                notifyDataSetChanged()
                activity.subWorkAdapter.notifyDataSetChanged()
            }
        })
    }
}
