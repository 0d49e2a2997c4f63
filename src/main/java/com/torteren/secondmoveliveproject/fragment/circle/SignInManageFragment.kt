/*
 * Reuses the parent's view and argument handling and changes only the text; for example, todayNum
 * 5 gives 今日签到5人.
 */
package com.torteren.secondmoveliveproject.fragment.circle

import com.torteren.secondmoveliveproject.bean.circle.CircleSignInInfoBean

/**
 * The owner's view of the circle's sign-ins, from the "data" argument.
 */
class SignInManageFragment : SignInInfoFragment() {
    override fun infoText(info: CircleSignInInfoBean) = "今日签到${info.todayNum}人"
}
