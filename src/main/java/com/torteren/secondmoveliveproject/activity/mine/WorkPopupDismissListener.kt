/*
 * Click listener that closes the occupation popup without changing any selection or saving
 * anything.
 */
package com.torteren.secondmoveliveproject.activity.mine

import android.view.View
import android.widget.PopupWindow

class WorkPopupDismissListener(private val activity:EditDataActivity, private val popupWindow: PopupWindow) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        popupWindow.dismiss()
    }
}
