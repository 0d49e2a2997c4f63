/*
 * Offers three pay plans, each on its own row, and reports the choice as an index to an optional
 * listener. Month sends 1, year sends 2 and forever sends 3, so the mapping depends on the click
 * wiring, not on the order the rows are found. After any choice the dialog closes, even when no
 * listener is set. Cancel closes it without a callback.
 */
package com.torteren.secondmoveliveproject.dialog.circle

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.databinding.CirclePayModelBinding
import com.torteren.secondmoveliveproject.dialog.DialogUtils

class CirclePayModelDialog(private val act: Activity) {
    private lateinit var binding: CirclePayModelBinding
    lateinit var dialog: Dialog
    var listener: PayModelListener? = null

    init {
        val inflater = act.layoutInflater
        val v = inflater.inflate(R.layout.dialog_circle_pay_model, null, false)

        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(id))

        val llForever: LinearLayout = v.findViewById<LinearLayout>(R.id.ll_forever) ?: missingView(R.id.ll_forever)
        val llMonth: LinearLayout = v.findViewById<LinearLayout>(R.id.ll_month) ?: missingView(R.id.ll_month)
        val llYear: LinearLayout = v.findViewById<LinearLayout>(R.id.ll_year) ?: missingView(R.id.ll_year)
        val tvCancel: TextView = v.findViewById<TextView>(R.id.tv_cancel) ?: missingView(R.id.tv_cancel)
        // The title id comes from the com.neia.napp R class, not from this module's R.
        val tvTitle: TextView = v.findViewById<TextView>(com.neia.napp.R.id.tv_title)
            ?: missingView(com.neia.napp.R.id.tv_title)

        binding = CirclePayModelBinding(v as LinearLayout, llForever, llMonth, llYear, tvCancel, tvTitle)
        dialog = DialogUtils.createDialog(binding.rootView)
        binding.tvCancel.setOnClickListener { v -> onCancel(v) }
        // These lines fix the plan numbers: changing this wiring changes what the listener
        // receives.
        binding.llMonth.setOnClickListener { v -> selectFirstPlan(v) }
        binding.llYear.setOnClickListener { v -> selectSecondPlan(v) }
        binding.llForever.setOnClickListener { v -> selectThirdPlan(v) }
    }

    private fun onCancel(v: View) {
        dialog.dismiss()
    }

    /**
     * Because the safe call skips a null listener, the choice is dropped but the dialog still
     * closes.
     */
    private fun selectFirstPlan(v: View) {
        listener?.onPlanSelected(1)
        dialog.dismiss()
    }

    private fun selectSecondPlan(v: View) {
        listener?.onPlanSelected(2)
        dialog.dismiss()
    }

    private fun selectThirdPlan(v: View) {
        listener?.onPlanSelected(3)
        dialog.dismiss()
    }

    /**
     * idx is 1 for month, 2 for year and 3 for forever.
     */
    interface PayModelListener {
        fun onPlanSelected(idx: Int)
    }

}
