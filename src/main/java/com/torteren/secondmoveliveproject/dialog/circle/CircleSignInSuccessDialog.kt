/*
 * Shows a sign-in success dialog that puts the given diamond text into a number field. The dialog
 * is built in init but not shown there. No click handler is set on the confirm view in this class,
 * but the public binding lets the opener add one.
 */
package com.torteren.secondmoveliveproject.dialog.circle

import android.app.AlertDialog
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.databinding.CircleSignInSuccessBinding
import com.torteren.secondmoveliveproject.dialog.DialogUtils

class CircleSignInSuccessDialog(
    private val context: AppCompatActivity,
    private val diamond: String,
) {
    lateinit var dialog: AlertDialog
    lateinit var binding: CircleSignInSuccessBinding

    init {
        val v = context.layoutInflater.inflate(R.layout.dialog_circle_sign_in_success, null, false)

        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(id))

        val tvConfirm = v.findViewById<TextView>(R.id.tvConfirm) ?: missingView(R.id.tvConfirm)
        val tvDiamondNumber = v.findViewById<TextView>(R.id.tv_diamond_number) ?: missingView(R.id.tv_diamond_number)

        binding = CircleSignInSuccessBinding(v as LinearLayout, tvConfirm, tvDiamondNumber)
        dialog = DialogUtils.createAlertDialog(context, binding.rootView, 20, false)
        // The text is shown exactly as passed, with no formatting or number parsing.
        binding.tvDiamondNumber.text = diamond
    }

}
