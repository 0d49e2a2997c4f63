/*
 * Inflates a two-row dialog with a cancel row and a second text row, then builds the binding by
 * hand from the views it finds. A missing view fails with its resource name, and a root that is
 * not a LinearLayout fails the cast.
 */
package com.torteren.secondmoveliveproject.dialog.circle

import android.app.Dialog
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.databinding.CircleSetMoreBinding
import com.torteren.secondmoveliveproject.dialog.DialogUtils

/**
 * Only the cancel action is wired here. binding is public, so the opener sets and wires actionText.
 */
class CircleMoreDialog(private val context: AppCompatActivity) {
    lateinit var dialog: Dialog
    lateinit var binding: CircleSetMoreBinding

    init {
        val inflater = context.layoutInflater
        val v = inflater.inflate(R.layout.dialog_circle_set_more, null, false)

        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(id))

        val tvCancel: TextView = v.findViewById<TextView>(R.id.tv_cancel) ?: missingView(R.id.tv_cancel)
        // tvVal1 gets no click handler in this class, so it does nothing until the opener adds one
        // through the public binding.
        val tvVal1: TextView = v.findViewById<TextView>(R.id.tv_val1) ?: missingView(R.id.tv_val1)

        binding = CircleSetMoreBinding(v as LinearLayout, tvCancel, tvVal1)
        dialog = DialogUtils.createDialog(binding.rootView)
        binding.tvCancel.setOnClickListener { v -> onCancel(v) }
    }

    /**
     * Only dismisses; no listener is told about the cancel.
     */
    private fun onCancel(v: View) {
        dialog.dismiss()
    }

}
