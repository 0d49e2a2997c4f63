/*
 * The layout and dialog are built when the object is created, and setData both fills the list and
 * shows it, so listener should be set before calling setData. Rows are only ever added, never
 * removed, so calling setData twice on one instance shows the earlier rows as well as the new
 * ones.
 */
package com.torteren.secondmoveliveproject.dialog

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.torteren.secondmoveliveproject.databinding.DialogMoreActionBinding

/**
 * A titled list of actions; tapping one closes the dialog and reports its text to listener.
 */
class MoreActionDialog(private val context: AppCompatActivity) {
    val binding: DialogMoreActionBinding = DialogMoreActionBinding.inflate(context.layoutInflater)
    private val dialog = DialogUtils.createDialog(binding.rootView)
    var listener: OnMoreActionSelectedListener? = null

    interface OnMoreActionSelectedListener {
        fun onMoreActionSelected(action: String)
    }

    /** Adds one row per action and shows the dialog. */
    fun setData(data: ArrayList<String>) {
        for (s in data) {
            val row = TextView(context)
            row.text = s
            // The padding is in raw px, 30 above and 30 below, so the row's physical height
            // changes with screen density.
            row.setPadding(0, 30, 0, 30)
            row.setOnClickListener {
                dialog.dismiss()
                // With no listener set, a tap only closes the dialog.
                listener?.onMoreActionSelected(s)
            }
            binding.llActions.addView(row)
        }
        dialog.show()
    }
}
