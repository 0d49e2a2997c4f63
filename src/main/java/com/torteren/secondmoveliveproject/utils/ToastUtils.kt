/*
 * Shows short toasts through the application context, so no activity is needed; showToast simply
 * forwards to show.
 */
package com.torteren.secondmoveliveproject.utils

import android.widget.Toast
import com.torteren.secondmoveliveproject.base.BaseAppLication

object ToastUtils {
    @JvmStatic
    fun show(msg: String?) = Toast.makeText(BaseAppLication.getAppContext(), msg, Toast.LENGTH_SHORT).show()

    @JvmStatic
    fun showToast(msg: String?) = show(msg)
}
