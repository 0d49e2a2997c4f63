/*
 * Base activity with a loading dialog made on first use and a helper that lets a screen draw under
 * the status bar.
 */
package com.torteren.secondmoveliveproject.base

import android.app.Dialog
import android.graphics.Color
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import com.torteren.secondmoveliveproject.dialog.DialogUtils

abstract class BaseActivityNew : AppCompatActivity() {
    private var loadingDialog: Dialog? = null

    /** Lets the screen draw behind a transparent status bar and pads [view] down below it. */
    fun fitStatusBar(view: View) {
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        // The status_bar_height dimen is looked up by name and added to the view's current top
        // padding, so calling fitStatusBar twice on one view pads it twice.
        val height = resources.getDimensionPixelSize(resources.getIdentifier("status_bar_height", "dimen", "android"))
        view.setPadding(view.paddingLeft, view.paddingTop + height, view.paddingRight, view.paddingBottom)
    }

    fun showLoading() {
        // The first call makes the dialog and stores it, and later calls reuse the same one.
        val dialog = loadingDialog ?: DialogUtils.createDialog(ProgressBar(this)).also { loadingDialog = it }
        dialog.show()
    }

    fun hideLoading() {
        loadingDialog?.dismiss()
    }
}
