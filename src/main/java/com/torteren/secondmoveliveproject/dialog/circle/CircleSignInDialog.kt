/*
 * Shows a sign-in prompt whose only button opens CircleSignInActivity with the given bean
 * attached. The dialog keeps the bean unchanged and passes it on only when the user confirms. The
 * dialog is built in init but not shown there.
 */
package com.torteren.secondmoveliveproject.dialog.circle

import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.activity.circle.CircleSignInActivity
import com.torteren.secondmoveliveproject.bean.circle.CircleSignInInfoBean
import com.torteren.secondmoveliveproject.databinding.CircleSignInBinding
import com.torteren.secondmoveliveproject.dialog.DialogUtils

class CircleSignInDialog(
    private val context: AppCompatActivity,
    private val bean: CircleSignInInfoBean
) {
    private lateinit var binding: CircleSignInBinding
    lateinit var dialog: AlertDialog

    init {
        val v = context.layoutInflater.inflate(R.layout.dialog_circle_sign_in, null, false)
        // Fails with the resource name if the layout has no tvConfirm view.
        val tvConfirm = v.findViewById<TextView>(R.id.tvConfirm)
            ?: throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(R.id.tvConfirm))
        binding = CircleSignInBinding(v as LinearLayout, tvConfirm)
        dialog = DialogUtils.createAlertDialog(context, binding.rootView, 20, true)
        binding.tvConfirm.setOnClickListener { v -> openSignInPage(v) }
    }

    /**
     * bean travels under the "signInData" key, and the receiving side has to read that same key.
     */
    private fun openSignInPage(v: View) {
        // The bean is attached as an Intent extra, so its type has to be one that putExtra can
        // carry.
        context.startActivity(
            Intent(context, CircleSignInActivity::class.java).putExtra(
                "signInData",
                bean
            )
        )
        // The dialog is dismissed after startActivity returns, so it closes as the new screen
        // starts.
        dialog.dismiss()
    }

}
