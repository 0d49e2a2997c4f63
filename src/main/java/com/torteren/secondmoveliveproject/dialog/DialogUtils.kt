/*
 * Creates the two dialog shapes used by the dialog classes: a plain Dialog without a title bar
 * that holds a given view, and an AlertDialog whose view is inset on the left and right.
 */
package com.torteren.secondmoveliveproject.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.view.View
import android.view.Window
import androidx.appcompat.app.AppCompatActivity

object DialogUtils {
    @JvmStatic
    fun createDialog(view: View): Dialog = Dialog(view.context).apply {
        // Must come before setContentView, because the framework rejects a feature request once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(view)
    }

    /** margin: the gap in dp on each side of the view. */
    @JvmStatic
    fun createAlertDialog(activity: AppCompatActivity, view: View, margin: Int, cancelable: Boolean): AlertDialog {
        // Converts dp to px: a margin of 16 at density 3 gives 48 px, and fractions are truncated
        // toward zero.
        val px = (margin * activity.resources.displayMetrics.density).toInt()
        return AlertDialog.Builder(activity).setCancelable(cancelable).create().apply { setView(view, px, 0, px, 0) }
    }
}
