/*
 * Inflates the reject-reason layout at construction, but wraps it in a dialog only when initDialog
 * runs.
 */
package com.torteren.secondmoveliveproject.dialog

import android.app.Dialog
import androidx.appcompat.app.AppCompatActivity
import com.torteren.secondmoveliveproject.databinding.DialogRejectReasonBinding

/**
 * Shows why a dynamic was rejected. The caller fills binding.tvContent, calls initDialog() and then shows dialog.
 */
class RejectReasonDialog(activity: AppCompatActivity) {
    val binding = DialogRejectReasonBinding.inflate(activity.layoutInflater)
    /**
     * Reading dialog before initDialog has run throws UninitializedPropertyAccessException.
     */
    lateinit var dialog: Dialog

    fun initDialog() {
        dialog = DialogUtils.createDialog(binding.rootView)
    }
}
