/*
 * Confirms the occupation picker. It closes the popup, puts the selected occupation name from
 * subWorkList into tv_work and calls saveEdit.
 */
package com.torteren.secondmoveliveproject.activity.mine

import android.view.View
import android.widget.PopupWindow

import com.torteren.secondmoveliveproject.utils.ToastUtils

class WorkConfirmListener(private val activity:EditDataActivity, private val popupWindow: PopupWindow) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        popupWindow.dismiss()
        // An empty category list only shows a toast prompt. Otherwise the name is looked up in
        // subWorkList by selectedWorkIndex.
        if (activity.workList.size>0){
            if (activity.selectedWorkIndex>=0){
                activity.editType = 8
                activity.tv_work.text = ""+activity.subWorkList.get(activity.selectedWorkIndex).name
                activity.saveEdit()
            }
        }else{
            ToastUtils.showToast("请选择职业")
        }

    }
}
