/*
 * Lists the cities of the chosen province and drives the area list beneath it. Tapping a city
 * stores selectedCityIndex, resets selectedAreaIndex to 0 and refills activity.areaList from that
 * city's areaList. It then redraws this list, the area list and the province list.
 */
package com.torteren.secondmoveliveproject.activity.mine

import android.content.Context
import android.view.View
import android.widget.TextView

import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter
import com.torteren.secondmoveliveproject.base.BaseViewHolder

class CityAdapter(private val activity:EditDataActivity, context: Context, list: List<*>) :
    BaseRecyclerAdapter(context, list) {
    override fun getLayoutId(position: Int): Int {
        return R.layout.recy_left_item_layout
    }

    override fun onBind(holder: BaseViewHolder, position: Int) {
        val textView: TextView = holder.getTextView(R.id.tv_sf_or_City)
        if (position == 0){
            holder.getView(R.id.view_line).visibility = View.VISIBLE
        } else {
            holder.getView(R.id.view_line).visibility = View.GONE
        }
        // Row colour follows selectedCityIndex, so the list has to be redrawn whenever that index
        // changes.
        if (activity.selectedCityIndex == position){
            textView.setTextColor(activity.resources.getColor(R.color.black))
        }else{
            textView.setTextColor(activity.resources.getColor(R.color.main_text9))
        }
        textView.setText(""+activity.cityList.get(position).city)
        textView.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                activity.selectedCityIndex = position
                // The area index goes back to 0 before the list is refilled, because the old index
                // may lie past the new city's areas. For example, index 5 would point past a city
                // that has three areas.
                activity. selectedAreaIndex = 0
                activity.areaList.clear()
                activity.areaList.addAll(activity.cityList.get(activity.selectedCityIndex).areaList)
                notifyDataSetChanged()
                activity.areaAdapter.notifyDataSetChanged()
                activity.provinceAdapter.notifyDataSetChanged()

            }
        })
    }
}
