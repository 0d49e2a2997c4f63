/*
 * Lists the areas of the chosen city in EditDataActivity's picker and keeps the activity's
 * selectedAreaIndex in step with taps. Each row reads activity.areaList by position. The selected
 * row is drawn black and the others main_text9.
 */
package com.torteren.secondmoveliveproject.activity.mine

import android.content.Context
import android.view.View
import android.widget.TextView

import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter
import com.torteren.secondmoveliveproject.base.BaseViewHolder

class AreaAdapter(private val activity:EditDataActivity, context: Context, list: List<*>) :
    BaseRecyclerAdapter(context, list) {
    override fun getLayoutId(position: Int): Int {
        return R.layout.recy_left_item_layout
    }

    override fun onBind(holder: BaseViewHolder, position: Int) {
        val areaTv: TextView = holder.getTextView(R.id.tv_sf_or_City)
        // Only the first row shows the divider. Both branches set visibility, so a reused row
        // never keeps the other state.
        if (position == 0){
            holder.getView(R.id.view_line).visibility = View.VISIBLE
        } else {
            holder.getView(R.id.view_line).visibility = View.GONE
        }
        if (activity.selectedAreaIndex == position){
            areaTv.setTextColor(activity.resources.getColor(R.color.black))
        }else{
            areaTv.setTextColor(activity.resources.getColor(R.color.main_text9))
        }
        areaTv.setText(""+activity.areaList.get(position).name)
        // A tap only records the index and redraws the whole list, which recolours both the old
        // and the new selection.
        areaTv.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                activity.selectedAreaIndex = position
                notifyDataSetChanged()
            }
        })
    }
}
