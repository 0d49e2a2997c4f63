/*
 * Inflates the verify-code layout and wraps its root in a title-less dialog at construction.
 * binding is declared first because dialog reads binding.rootView while it is being initialized.
 */
package com.torteren.secondmoveliveproject.dialog.circle

import androidx.appcompat.app.AppCompatActivity
import com.torteren.secondmoveliveproject.databinding.DialogVerifyCodeBinding
import com.torteren.secondmoveliveproject.dialog.DialogUtils

/**
 * Asks for a verification code; the caller wires confirmButton and shows dialog.
 */
class VerifyCodeDialog(context: AppCompatActivity) {
    val binding: DialogVerifyCodeBinding = DialogVerifyCodeBinding.inflate(context.layoutInflater)
    val dialog = DialogUtils.createDialog(binding.rootView)
}
