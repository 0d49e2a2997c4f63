/*
 * Builds a single TextView in code and fills it from the CircleSignInInfoBean passed as the
 * serializable "data" argument. Subclasses change only the wording, by overriding infoText.
 */
package com.torteren.secondmoveliveproject.fragment.circle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.torteren.secondmoveliveproject.bean.circle.CircleSignInInfoBean

/**
 * The member's sign-in info, from the "data" argument.
 */
open class SignInInfoFragment : Fragment() {
    private lateinit var tvInfo: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        tvInfo = TextView(inflater.context)
        // requireArguments throws when no arguments were set, and the cast throws when "data" is
        // missing or of another type.
        showInfo(requireArguments().getSerializable("data") as CircleSignInInfoBean)
        return tvInfo
    }

    /**
     * Can be called again later with fresh data, but only after onCreateView has created tvInfo.
     */
    fun showInfo(info: CircleSignInInfoBean) {
        tvInfo.text = infoText(info)
    }

    open fun infoText(info: CircleSignInInfoBean) = "已连续签到${info.signDays}天"
}
