/*
 * Confirms the city picker. It closes the popup, writes the chosen city into tv_address, adds the
 * chosen area when the area list is non-empty, and then calls saveEdit.
 */
package com.torteren.secondmoveliveproject.activity.mine

import android.view.View
import android.widget.PopupWindow

import com.torteren.secondmoveliveproject.utils.ToastUtils

class CityConfirmListener(private val activity:EditDataActivity, private val popupWindow: PopupWindow) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        popupWindow.dismiss()
        // An empty city list only shows a toast prompt. A negative selectedCityIndex closes the
        // popup without saving.
        if (activity.cityList.size>0){
            if (activity.selectedCityIndex>=0){
                activity.editType = 4
                if (activity.areaList.size>0){
                    // City and area names are joined with no separator, so city A and area B give
                    // AB.
                    activity.tv_address.text = activity.cityList.get(activity.selectedCityIndex).city+activity.areaList.get(activity.selectedAreaIndex).name
                }else{
                    activity.tv_address.text = ""+activity.cityList.get(activity.selectedCityIndex).city
                }
                activity.saveEdit()
            }
        }else{
            ToastUtils.showToast("请选择城市")
        }

    }
}
