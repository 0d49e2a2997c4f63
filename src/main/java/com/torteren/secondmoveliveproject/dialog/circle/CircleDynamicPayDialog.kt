/*
 * Builds a dialog that edits the paid-content settings of a CircleDynamicRequest. Three private
 * flags track the dialog state: the pay switch, free preview and preview by count. The two preview
 * modes are kept apart by the toggle handlers and by a text watcher on the count field. The init
 * block wires the clicks first and then copies the request into the views, so setting the count
 * text already fires that watcher. On confirm, the input is checked and written back into the same
 * request object, which is then passed to the listener.
 */
package com.torteren.secondmoveliveproject.dialog.circle

import android.app.Activity
import android.app.Dialog
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.bean.circle.CircleDynamicRequest
import com.torteren.secondmoveliveproject.databinding.CircleDynamicPayBinding
import com.torteren.secondmoveliveproject.dialog.DialogUtils
import com.torteren.secondmoveliveproject.utils.ToastUtils

class CircleDynamicPayDialog(
    private val act: Activity,
    private val data: CircleDynamicRequest,
) {
    private lateinit var binding: CircleDynamicPayBinding
    lateinit var dialog: Dialog
    var listener: PayConfirmListener? = null
    /**
     * Mirrors the pay switch image; validateAndSubmit refuses to submit while it is false.
     */
    private var moneyEnabled = false
    /**
     * True when preview is free; it is written back as an image count of "0". Turning on
     * previewCountSet or typing a count clears it.
     */
    private var previewFree = false
    /**
     * True when a preview count is required; validateAndSubmit then rejects a blank or "0" count.
     */
    private var previewCountSet = false

    init {
        val inflater = act.layoutInflater
        val v = inflater.inflate(R.layout.dialog_circle_dynamic_pay_model, null, false)

        // Fails fast with the resource name of any view the layout lacks, instead of passing a
        // null into the binding.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(id))

        val cbImage: CheckBox = v.findViewById<CheckBox>(R.id.cb_image) ?: missingView(R.id.cb_image)
        val etPrice: EditText = v.findViewById<EditText>(R.id.et_price) ?: missingView(R.id.et_price)
        val etTotal: EditText = v.findViewById<EditText>(R.id.et_total) ?: missingView(R.id.et_total)
        val ivOpenPay: ImageView = v.findViewById<ImageView>(R.id.iv_open_pay) ?: missingView(R.id.iv_open_pay)
        val llImage: LinearLayout = v.findViewById<LinearLayout>(R.id.ll_image) ?: missingView(R.id.ll_image)
        val tvCancel: TextView = v.findViewById<TextView>(R.id.tv_cancel) ?: missingView(R.id.tv_cancel)
        val tvConfirm: TextView = v.findViewById<TextView>(R.id.tv_confirm) ?: missingView(R.id.tv_confirm)
        val tvImage: TextView = v.findViewById<TextView>(R.id.tv_text_image) ?: missingView(R.id.tv_text_image)

        // The root is cast to LinearLayout, so a layout with another root type throws
        // ClassCastException here.
        binding = CircleDynamicPayBinding(
            v as LinearLayout,
            cbImage,
            etPrice,
            etTotal,
            ivOpenPay,
            llImage,
            tvCancel,
            tvConfirm,
            tvImage
        )
        dialog = DialogUtils.createDialog(binding.rootView)
        binding.tvCancel.setOnClickListener { dialog.dismiss() }
        binding.tvConfirm.setOnClickListener { v ->
            validateAndSubmit(
                v
            )
        }
        binding.ivOpenPay.setOnClickListener { v ->
            toggleMoneySwitch(
                v
            )
        }
        binding.llImage.setOnClickListener { v ->
            togglePreviewFree(
                v
            )
        }
        binding.tvTextImage.setOnClickListener { v ->
            togglePreviewCount(
                v
            )
        }
        // 输入框监听：填写预览数量时的联动
        binding.etTotal.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Any non-empty count switches the highlight to the count option and clears
            // previewFree. The checkbox follows previewCountSet, not the text, so typing alone
            // does not turn previewCountSet on.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (!TextUtils.isEmpty(s)) {
                    binding.tvTextImage.setBackgroundResource(R.drawable.circle_shape_release_pay_select_bg)
                    previewFree = false
                    binding.llImage.setBackgroundResource(R.drawable.circle_shape_release_pay_bg)
                    binding.cbImage.isChecked = previewCountSet
                }
            }
        })
        // 初始化状态
        moneyEnabled = data.isMoney == 1
        binding.ivOpenPay.setImageResource(if (moneyEnabled) R.drawable.mine_switch_open else R.drawable.mine_switch_close)
        binding.etPrice.setText(data.moneyNum)
        // Only isSelected is set here, while validation and submit read isChecked.
        if (data.isMoneyVideo == 1 || data.isMoneyimage == 1) {
            binding.cbImage.isSelected = true
        }
        // isMoneyimageNum picks the starting mode: "0" means free preview, any other non-empty
        // value means preview by count, and empty leaves both off.
        if (!TextUtils.isEmpty(data.isMoneyimageNum)) {
            if (data.isMoneyimageNum == "0") {
                previewFree = true
                binding.cbImage.isChecked = true
                binding.llImage.setBackgroundResource(R.drawable.circle_shape_release_pay_select_bg)
            } else {
                // This is set before the setText below so that the watcher it fires checks
                // cbImage. For example, "3" gives previewCountSet true, the field shows 3 and the
                // box is checked.
                previewCountSet = true
                binding.tvTextImage.setBackgroundResource(R.drawable.circle_shape_release_pay_select_bg)
                binding.etTotal.setText(data.isMoneyimageNum)
            }
        }


    }

    private fun toggleMoneySwitch(v: View) {
        moneyEnabled = !moneyEnabled
        binding.ivOpenPay.setImageResource(if (moneyEnabled) R.drawable.mine_switch_open else R.drawable.mine_switch_close)
    }

    /**
     * Turning free preview on clears preview by count and its highlight. Turning it off only
     * resets its own background. In both cases cbImage ends up equal to previewFree.
     */
    private fun togglePreviewFree(v: View) {
        previewFree = !previewFree
        if (!previewFree) {
            binding.llImage.setBackgroundResource(R.drawable.circle_shape_release_pay_bg)
        } else {
            binding.llImage.setBackgroundResource(R.drawable.circle_shape_release_pay_select_bg)
            previewCountSet = false
            binding.tvTextImage.setBackgroundResource(R.drawable.circle_shape_release_pay_bg)
        }
        binding.cbImage.isChecked = previewFree
    }

    /**
     * Works like togglePreviewFree with the roles swapped: turning on preview by count clears
     * previewFree, and cbImage follows previewCountSet.
     */
    private fun togglePreviewCount(v: View) {
        previewCountSet = !previewCountSet
        if (!previewCountSet) {
            binding.tvTextImage.setBackgroundResource(R.drawable.circle_shape_release_pay_bg)
        } else {
            binding.tvTextImage.setBackgroundResource(R.drawable.circle_shape_release_pay_select_bg)
            previewFree = false
            binding.llImage.setBackgroundResource(R.drawable.circle_shape_release_pay_bg)
        }
        binding.cbImage.isChecked = previewCountSet
    }

    private fun submitPayInfo(v: View) {
        data.isMoney = if (moneyEnabled) 1 else 0
        data.moneyNum = binding.etPrice.text.toString().trim()
        data.isMoneyVideo = if (binding.cbImage.isSelected) 1 else 0
        data.isMoneyimage = if (binding.cbImage.isSelected) 1 else 0
        data.isMoneyimageNum = binding.etTotal.text.toString().trim()
        listener?.onPayConfirmed(data) ?: return
        dialog.dismiss()
    }

    /**
     * Checks run in order and the first failure shows a toast and returns: pay switch, non-blank
     * price, checked content box, then a count when preview by count is on.
     */
    private fun validateAndSubmit(v: View) {
        if (!moneyEnabled) {
            ToastUtils.showToast("未开启付费")
            return
        }
        val amount = binding.etPrice.text.toString().trim()
        if (amount.isBlank()) {
            ToastUtils.showToast("未设置付费金额")
            return
        }
        if (!binding.cbImage.isChecked) {
            ToastUtils.showToast("付费内容未填写完整，请选择付费内容")
            return
        }
        if (previewCountSet) {
            val count = binding.etTotal.text.toString().trim()
            if (count.isBlank() || count == "0") {
                ToastUtils.showToast("请设置大于0预览数量")
                return
            }
        }
        // Free preview wins over the typed count. If previewFree is false the raw field text is
        // stored, which may be empty.
        if (previewFree) {
            data.isMoneyimageNum = "0"
        } else {
            data.isMoneyimageNum = binding.etTotal.text.toString().trim()
        }
        // Past the guards above, moneyEnabled and cbImage.isChecked are both true, so isMoney and
        // all three content flags are written as 1.
        data.isMoney = if (moneyEnabled) 1 else 0
        data.moneyNum = binding.etPrice.text.toString().trim()
        data.isMoneyVideo = if (binding.cbImage.isChecked) 1 else 0
        data.isMoneyimage = if (binding.cbImage.isChecked) 1 else 0
        data.isMoneyvoice = if (binding.cbImage.isChecked) 1 else 0
        // onPayConfirmed returns Unit, so the elvis returns only when no listener is set. The
        // dialog then stays open and the request has still been changed.
        listener?.onPayConfirmed(data) ?: return
        dialog.dismiss()
    }

    /**
     * Receives the same request instance that was passed to the constructor, now updated.
     */
    interface PayConfirmListener {
        fun onPayConfirmed(data: CircleDynamicRequest)
    }
}
