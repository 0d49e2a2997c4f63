/*
 * Builds the invite dialog eagerly: the layout is inflated and wrapped in a title-less Dialog as
 * soon as the object is created. The setters only change text, so the caller shows dialog itself.
 */
package com.torteren.secondmoveliveproject.dialog

import androidx.appcompat.app.AppCompatActivity
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.databinding.DialogCircleInviteBinding

/**
 * Invitation card: a title and the circle's introduction.
 */
class CircleInviteDialog(context: AppCompatActivity) {
    /**
     * Not read by this class; callers set and read it.
     */
    var circleBean: CircleBean? = null
    val binding: DialogCircleInviteBinding = DialogCircleInviteBinding.inflate(context.layoutInflater)
    /**
     * Declared after binding because property initializers run top to bottom; placed above it,
     * binding would still be null here.
     */
    val dialog = DialogUtils.createDialog(binding.rootView)

    fun setTitle(title: String) {
        binding.tvTitle.text = title
    }

    fun setContent(content: String) {
        binding.tvContent.text = content
    }
}
