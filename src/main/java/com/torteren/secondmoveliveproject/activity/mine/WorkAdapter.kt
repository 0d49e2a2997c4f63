/*
 * Shows the occupations of the chosen category from activity.subWorkList and records taps in
 * selectedWorkIndex, which WorkConfirmListener reads when the picker is confirmed. The selected
 * row is drawn black and the others main_text9.
 */
package com.torteren.secondmoveliveproject.activity.mine

import android.content.Context
import android.view.View
import android.widget.TextView

import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter
import com.torteren.secondmoveliveproject.base.BaseViewHolder

class WorkAdapter(private val activity:EditDataActivity, context: Context, list: List<*>) :
    BaseRecyclerAdapter(context, list) {
    override fun getLayoutId(position: Int): Int {
        return R.layout.recy_left_item_layout
    }

    override fun onBind(holder: BaseViewHolder, position: Int) {
        val textView: TextView = holder.getTextView(R.id.tv_sf_or_City)
        // Only the first row shows the divider. Both branches set visibility, so a reused row
        // carries no old state.
        if (position == 0){
            holder.getView(R.id.view_line).visibility = View.VISIBLE
        } else {
            holder.getView(R.id.view_line).visibility = View.GONE
        }
        if (activity.selectedWorkIndex == position){
            textView.setTextColor(activity.resources.getColor(R.color.black))
        }else{
            textView.setTextColor(activity.resources.getColor(R.color.main_text9))
        }
        textView.setText(""+activity.subWorkList.get(position).name)
        // A tap stores the index and redraws every row to move the highlight.
        textView.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                activity.selectedWorkIndex = position
                notifyDataSetChanged()
            }
        })
    }
}
